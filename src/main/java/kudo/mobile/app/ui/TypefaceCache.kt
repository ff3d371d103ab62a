/*
 * Loads app fonts by resource id and keeps them in a shared map. It maps a text view's tstyle
 * attribute to a bold or regular font and applies that font to the view.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Hashtable

object TypefaceCache {
    private val typefaceCache = Hashtable<Int, Typeface?>()

    fun loadTypeface(context: Context, key: Int): Typeface? {
        // The check and the load run under the map's lock, so two callers cannot load the same
        // font at the same time.
        synchronized(typefaceCache) {
            if (!typefaceCache.containsKey(key)) {
                try {
                    val assetFont = ResourcesCompat.getFont(context, key)
                    typefaceCache.put(key, assetFont)
                } catch (e: Exception) {
                    val msg = "Could not get typeface '$key'"
                    val ex = Throwable(msg, e)
                    Log.e("Typefaces", ex.message, ex)
                    return null
                }
            }
            return typefaceCache.get(key)
        }
    }

    fun selectTypeface(
        context: Context,
        fontStyle: Int,
        defaultStyle: Int
    ): Typeface? {
        // Styles 1, 4 and 6 give bold; every other value, 0 included, gives regular.
        return when (fontStyle) {
            1, 4, 6 -> loadTypeface(
                context, R.font.montserrat_bold
            )
            2, 3, 5 -> loadTypeface(
                context, R.font.montserrat_regular
            )
            else -> loadTypeface(context, R.font.montserrat_regular)
        }
    }

    fun applyStyle(
        textview: TextView, context: Context,
        attrs: AttributeSet?
    ) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KudoTextView)
        val fontstyle = styledAttributes.getInt(R.styleable.KudoTextView_tstyle, 0)
        val defaultstyle = if (textview.typeface == null) 0 else textview.typeface.style
        styledAttributes.recycle()
        val typeface = selectTypeface(context, fontstyle, defaultstyle)
        // If loading failed, the view keeps its current typeface.
        if (typeface != null) textview.typeface = typeface
    }
}
