/*
 * Button that hands its attributes to TypefaceCache.applyStyle when created, and lets callers
 * switch font family later.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

class KudoButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        TypefaceCache.applyStyle(this, context, attrs)
    }

    fun setTypeface(family: Int) {
        typeface = context.let { context ->
            val style = typeface?.style ?: 0
            TypefaceCache.selectTypeface(context, family, style)
        }
    }
}
