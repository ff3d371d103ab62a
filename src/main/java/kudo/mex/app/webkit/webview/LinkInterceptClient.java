/*
 * Decides, for each navigation the WebView attempts, whether the WebView loads it or the app takes
 * it over. shouldOverrideUrlLoading first asks handleCustomUrl, which turns two marker substrings
 * into a store-detail screen or a back-to-dashboard bus event. Otherwise the first navigation is
 * let through to the WebView, and later ones go to the listener when one is set, or to an external
 * ACTION_VIEW activity when not. The firstLoad flag is the only state kept between calls, and the
 * first call clears it whichever path it takes.
 */
package kudo.mex.app.webkit.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;
import kudo.mex.app.support.BackToDashboardEvent;
import kudo.mobile.app.ui.widget.StringCallback;
import org.greenrobot.eventbus.EventBus;

public class LinkInterceptClient extends WebViewClient {

    /**
     * Receives every ordinary URL after the first navigation; while null, such links go to an
     * external app instead.
     */
    private StringCallback urlListener;
    // the first navigation is loaded inside the WebView itself
    private boolean firstLoad = true;
    public void setUrlListener(StringCallback urlListener) {
        this.urlListener = urlListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Custom URLs are checked before firstLoad, so even a first navigation to a marker URL is
        // taken by the app and never shown in the WebView.
        boolean handled = handleCustomUrl(view, url);
        if (handled) {
            // Cleared here too, so the next ordinary link is not treated as the first load.
            if (firstLoad)
                firstLoad = false;
            return true;
        }
        else if (firstLoad) {
            firstLoad = false;
            // False lets the WebView load the page itself.
            return false;
        }
        else if (urlListener == null) {
            try {
                view
                        .getContext()
                        .startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // no installed app opens the link: it stays unopened
            }
            // True even when no activity was found, so the WebView never loads the link.
            return true;
        }

        urlListener.accept(url);
        return true;
    }

    /**
     * Returns true when the URL was consumed. Matching is by substring anywhere in the URL, and
     * the detail marker is tested first, so a URL holding both markers opens the store.
     */
    private boolean handleCustomUrl(WebView view, String url) {
        if (url.contains("store-status-detail")) {
            final Uri uri = Uri.parse(url);
            int paramStoreId;
            try {
                // A missing parameter gives null, and Integer.parseInt(null) also throws
                // NumberFormatException. For example, store_id=12 gives 12, while store_id=abc or
                // no store_id returns early.
                paramStoreId = Integer.parseInt(uri.getQueryParameter("store_id"));
            } catch (NumberFormatException e) {
                // no store id, or not a number: there is no store to open
                return true;
            }
            // True only for "true" in any letter case; a missing or other value gives false.
            boolean paramShowStickerAction = Boolean.parseBoolean(uri.getQueryParameter("show_sticker_action"));

            Intent intent = new Intent(view.getContext(), StoreDetailActivity.class);
            intent.putExtra("storeid_extra", paramStoreId);
            intent.putExtra("show_sticker_extra", paramShowStickerAction);
            view
                    .getContext()
                    .startActivity(intent);
            return true;
        }

        if (url.contains("store-status-back-to-dashboard")) {
            // WebviewActivity subscribes to this event and finishes.
            EventBus.getDefault().post(new BackToDashboardEvent());
            return true;
        }

        return false;
    }
}
