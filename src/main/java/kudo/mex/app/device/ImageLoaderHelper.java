/*
 * Wraps the Universal Image Loader singleton. initImageLoader configures memory and disk caching
 * with power-of-two downsampling, and must run before displayImage, since the loader throws
 * IllegalStateException when used uninitialized. displayImage rewrites partner media URLs to their
 * thumbnail size before loading into the view.
 */
package kudo.mex.app.device;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.L;

public final class ImageLoaderHelper {
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    private static String toThumbnailUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = url;
        AppLogger.logWithTag("imgaeurl", "oriurl : " + result);
        if (!result.startsWith("file://")) {
            if (result.contains("media.example/partner")) {
                result = url + "/480";
            }
        }
        return result;
    }

    public static void initImageLoader(Context context) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheOnDisk(true);
        builder.resetViewBeforeLoading(false);
        builder.cacheInMemory(true);
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
        DisplayImageOptions imageOptions = builder.build();
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.defaultDisplayImageOptions(imageOptions);
        L.writeLogs(false);
        imageLoader.init(configBuilder.build());
    }

    public static void displayImage(String url, ImageView target) {
        imageLoader.displayImage(toThumbnailUrl(url), target);
        AppLogger.logWithTag("imgaeurl", "oriurl : " + toThumbnailUrl(url));
    }
}
