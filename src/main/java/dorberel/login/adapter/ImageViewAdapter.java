/*
 * Passes a drawable resource id straight to an ImageView for binding code.
 */
package dorberel.login.adapter;

import android.widget.ImageView;

public class ImageViewAdapter {

    public static void setImageResource(ImageView imageView, final int resId) {
        imageView.setImageResource(resId);
    }

}
