/*
 * Image view whose width comes from the width spec and whose height follows the drawable's own
 * aspect ratio; without a drawable it measures normally.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class ResizableImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable

        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Rounded up: width 301 with a 200x100 drawable gives 150.5, so the height is 151.
            val height = ceil(
                (width.toFloat() * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()).toDouble()
            ).toInt()
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
