/*
 * Static helpers that put an image URL or a visibility flag onto a view. Non-empty URLs go to
 * ImageLoaderHelper.
 */
package kudo.mex.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import kudo.mex.app.device.ImageLoaderHelper;

public class ViewBindingAdapters {

    public static void loadImage(ImageView imageView, String imageUrl) {
        // A null or empty URL returns early, so the view keeps whatever image it already shows.
        if (imageUrl == null || TextUtils.isEmpty(imageUrl)) return;
        ImageLoaderHelper.displayImage(imageUrl, imageView);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
