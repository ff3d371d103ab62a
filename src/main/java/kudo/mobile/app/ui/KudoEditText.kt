/*
 * Open EditText that hands its attributes to TypefaceCache.applyStyle when created, and lets
 * callers or subclasses switch font family.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

open class KudoEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        TypefaceCache.applyStyle(this, context, attrs)
    }

    open fun setTypeface(family: Int) {
        typeface = context.let { context ->
            val style = typeface?.style ?: 0
            TypefaceCache.selectTypeface(context, family, style)
        }
    }
}
