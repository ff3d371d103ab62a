/*
 * Picks typefaces for text views from a numeric attribute value. applyCustomFont reads that value
 * and the view's current style, and createTypeface maps the value to a system sans-serif family on
 * newer platform versions or to a bundled asset font on older ones. loadTypeface caches asset
 * fonts by path in a shared table under a lock, so a file that loaded once is reused.
 */
package dorberel.common.auth;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Hashtable;

import dorberel.common.StyleableIds;

public class TypefaceUtils {

    /**
     * Keyed by asset path and shared across threads, so every access goes through the lock on this
     * table.
     */
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    public static Typeface loadTypeface(Context context, String name) {
        synchronized (typefaceCache) {
            // Failed loads are not cached, so a missing asset is tried again on each call and
            // returns null each time.
            if (!typefaceCache.containsKey(name)) {
                try {
                    AssetManager assetManager = context.getAssets();
                    Typeface t = Typeface.createFromAsset(assetManager, name);
                    typefaceCache.put(name, t);
                } catch (Exception e) {
                    return null;
                }
            }
            return typefaceCache.get(name);
        }
    }

    public static Typeface createTypeface(Context context, int typefaceValue, int style) {
        Typeface typeface;
        // Values 1, 2 and 4 select the black, light and medium weights. Any other value, including
        // the default 0, gives plain sans-serif in the requested style.
        switch (typefaceValue) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    typeface = Typeface.create("sans-serif-black", style);
                } else {
                    // On older versions the asset font is returned without applying the style
                    // argument.
                    typeface = loadTypeface(context, "fonts/roboto_black.ttf");
                }
                return typeface;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    typeface = Typeface.create("sans-serif-light", style);
                } else {
                    typeface = loadTypeface(context, "fonts/roboto_light.ttf");
                }
                return typeface;
            case 4:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    typeface = Typeface.create("sans-serif-medium", style);
                } else {
                    // Only exactly ITALIC picks the italic asset; BOLD_ITALIC falls through to the
                    // regular medium file.
                    if (style == Typeface.ITALIC) {
                        typeface = loadTypeface(context, "fonts/roboto_medium_italic.ttf");
                    } else {
                        typeface = loadTypeface(context, "fonts/roboto_medium.ttf");
                    }
                }
                return typeface;
            default:
                return Typeface.create(Typeface.SANS_SERIF, style);
        }
    }

    public static void applyCustomFont(TextView customFontTextView, Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(attrs, StyleableIds.styleableAttrs);

        // If the attribute is missing it defaults to 0, which maps to plain sans-serif.
        int typefaceValue = attributeArray.getInt(StyleableIds.typefaceIndex, 0);
        int style = Typeface.NORMAL;
        // Keeps the bold or italic style already set on the view, so only the family changes.
        if (customFontTextView.getTypeface() != null) {
            style = customFontTextView.getTypeface().getStyle();
        }

        // Recycled once the index has been read; the array must not be used after this.
        attributeArray.recycle();

        Typeface typeface = createTypeface(context, typefaceValue, style);
        // A null result from a failed asset load leaves the view's existing font in place.
        if (typeface != null) customFontTextView.setTypeface(typeface);
    }
}
