/*
 * Text view that sets the app font from its tstyle attribute when built. When the framework throws
 * IndexOutOfBoundsException while measuring, changing gravity or setting text, it retries once
 * with the text as a plain string without spans.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class KudoTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: IndexOutOfBoundsException) {
            // Drops spans and retries once; a second exception is not caught.
            text = text.toString()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSelectionChanged(selectionStart: Int, selectionEnd: Int) {
        // A missing selection end puts the caret at the start of spannable text and skips the
        // normal handling.
        if (selectionStart == -1 || selectionEnd == -1) {
            val text = text
            if (text is Spannable) {
                Selection.setSelection(text, 0, 0)
            }
            return
        }
        super.onSelectionChanged(selectionStart, selectionEnd)
    }

    override fun setGravity(gravity: Int) {
        try {
            super.setGravity(gravity)
        } catch (e: IndexOutOfBoundsException) {
            text = text.toString()
            super.setGravity(gravity)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        try {
            super.setText(text, type)
        } catch (e: IndexOutOfBoundsException) {
            // The one-argument setText comes back through this override with a plain String.
            setText(text.toString())
        }
    }

    fun setTypeface(fontStyle: Int) {
        // Only fontStyle decides the font in selectTypeface; the current style is passed along but
        // unused.
        val defaultStyle = if (typeface == null) 0 else typeface.style
        setTypeface(TypefaceCache.selectTypeface(context, fontStyle, defaultStyle))
    }

    init {
        TypefaceCache.applyStyle(this, context, attributeSet)
    }
}
