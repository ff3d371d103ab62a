/*
 * Declares the screen and external navigation actions that views call through an injected
 * instance. Most methods start from a Context. The two openForResult methods and shareContent take
 * an Activity and a request code so that their results come back to that activity.
 */
package dorberel.common.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import dorberel.common.entity.Merchant;
import dorberel.common.entity.Store;

public interface Navigator {

    void openCart(Context context);

    void openCategory(Context context, int categoryId);

    void openDetailWithTitle(Context context, int id, String title);

    void openForResult(Activity activity, int requestCode);

    void openForResult2(Activity activity, int requestCode);

    void openHome(Context context);

    void openLogin(Context context);

    void openMain(Context context);

    void openMap(Context context, String address, double latitude, double longitude);

    void openMerchant(Context context, Merchant merchant);

    void openMerchantDetail(Context context, Merchant merchant);

    void openOrder(Context context, int orderId);

    void openPaymentResult(Context context, int transactionId, int errorCode, String message);

    void openProductList(Context context, int sourceId, boolean randomProduct);

    void openProfile(Context context);

    void openSignUp(Context context);

    void openStore(Context context, Store store);

    void openStoreSection(Context context, String sort, Store store);

    void openSupportEmail(Context context, String supportEmail, String emailSubject, String emailBody);

    void openUrl(Context context, String url);

    void openWebPage(Context context, String url);

    /**
     * The image is passed as raw bytes and the link as a Uri; requestCode lets the calling
     * activity receive the share result.
     */
    void shareContent(Activity activity, String shareTitle, String shareMsg, byte[] shareImage, Uri shareLink, int requestCode);
}
