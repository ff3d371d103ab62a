/*
 * Image view that takes its width from the parent's spec when both ratios are positive. It then
 * forces its height to keep the ratioX:ratioY shape; otherwise it measures normally.
 */
package kudo.mobile.app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageView(context, attrs) {
    private var ratioX: Float = 0.toFloat()
    private var ratioY: Float = 0.toFloat()

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
            ratioY = styledAttributes.getFloat(R.styleable.RatioImageView_ratioY, 0.0f)
            ratioX = styledAttributes.getFloat(R.styleable.RatioImageView_ratioX, 0.0f)
            styledAttributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratioY > 0.0f && ratioX > 0.0f) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: width 300, ratioX 4 and ratioY 3 give 300 / 4 * 3 = 225, truncated to an
            // int.
            val height = (width / ratioX * ratioY).toInt()
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * The setters take effect at the next measure; they do not request a new layout.
     */
    fun setRatioX(ratioX: Float) {
        this.ratioX = ratioX
    }

    fun setRatioY(ratioY: Float) {
        this.ratioY = ratioY
    }
}
