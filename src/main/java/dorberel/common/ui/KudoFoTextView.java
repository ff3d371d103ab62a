/*
 * A text view that applies the font chosen by its XML typeface attribute when it is built. When
 * measuring, changing gravity or setting text throws IndexOutOfBoundsException, it replaces the
 * text with its plain string form, which drops spans, and tries again.
 */
package dorberel.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dorberel.common.auth.TypefaceUtils;

public class KudoFoTextView extends AppCompatTextView {
    public KudoFoTextView(Context context) {
        // Chains to the three-argument constructor, so the custom font is applied whichever
        // constructor runs.
        this(context, null);
    }

    public KudoFoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public KudoFoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after super so the typeface set by XML styles is already there to read its style
        // from.
        TypefaceUtils.applyCustomFont(this, context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // Setting the text again as a plain String strips spans before the second measure; an
            // exception on that retry propagates.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (IndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    /**
     * An overload that takes the same numeric codes as the XML attribute and keeps the current
     * bold or italic style.
     */
    public void setTypeface(int typefaceValue) {
        int style = Typeface.NORMAL;
        if (getTypeface() != null) {
            style = getTypeface().getStyle();
        }
        Typeface typeface = TypefaceUtils.createTypeface(getContext(), typefaceValue, style);
        // Resolves to the platform setTypeface(Typeface) overload, not to this method, so it does
        // not call itself.
        setTypeface(typeface);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (IndexOutOfBoundsException e) {
            // Retries through the one-argument setText with a plain string, which comes back into
            // this override without spans.
            setText(text.toString());
        }
    }
}
