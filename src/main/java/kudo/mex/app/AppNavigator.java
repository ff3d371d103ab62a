/*
 * Turns each Navigator request into an explicit Intent for a concrete screen of this app or the
 * dorberel feature modules. The arguments are copied into string-keyed extras, which the target
 * must read back under the same keys. Methods given a Context start the screen directly. Those
 * given an Activity use startActivityForResult, so the outcome returns to that activity under the
 * caller's request code. One method instead builds an implicit VIEW intent aimed at an external
 * messaging app and checks that it resolves before starting it. The class keeps no state, so calls
 * are independent and may come in any order.
 */
package kudo.mex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kudo.mex.app.features.camera.CameraScreenActivity;
import kudo.mex.app.features.main.MainActivity;
import kudo.mex.app.features.sticker.photolist.PhotoListActivity;
import kudo.mex.app.features.sticker.scannerlinkage.ScannerLinkageActivity;
import kudo.mex.app.features.sticker.scannersearch.ScannerSearchActivity;
import kudo.mex.app.features.sticker.storedetail.StoreDetailActivity;
import kudo.mex.app.features.sticker.successpage.SuccessActivity;
import kudo.mex.app.webkit.webview.WebviewActivity;

import dorberel.common.entity.Merchant;
import dorberel.common.entity.Store;
import dorberel.common.view.Navigator;
import dorberel.insight.feature.dashboard.DashboardStatisticActivity;
import dorberel.insight.feature.home.AmHomeActivity;
import dorberel.insight.feature.merchantdetail.MerchantDetailActivity;
import dorberel.insight.feature.merchantlist.MerchantListActivity;
import dorberel.insight.feature.merchantperformance.MerchantPerformanceActivity;
import dorberel.insight.feature.storehome.StoreHomeActivity;
import dorberel.insight.feature.storelist.StoreListActivity;
import dorberel.insight.feature.storeperformance.StorePerformanceActivity;
import dorberel.login.feature.ConcedoWebviewLoginActivity;
import dorberel.login.feature.ForgotPasswordFoActivity;
import dorberel.login.feature.LoginFoActivity;
import dorberel.login.feature.LoginNewPasswordActivity;

public class AppNavigator implements Navigator {

  /**
   * Opens PhotoListActivity with the store id, user id and payload. The payload key contains a
   * double underscore, so a reader must use that exact string or it gets null.
   */
  @Override public void openPaymentResult(Context context, int mStoreId,  int userId, String payload) {
    Intent imageSelectIntent = new Intent(context, PhotoListActivity.class);
    imageSelectIntent.putExtra("storeid_extra", mStoreId);
    imageSelectIntent.putExtra("userid_extra", userId);
    imageSelectIntent.putExtra("qr_payload__extra", payload);
    context.startActivity(imageSelectIntent);
  }

  /**
   * Launches LoginNewPasswordActivity for a result, which the calling activity's onActivityResult
   * receives under the same requestCode.
   */
  @Override public void openForResult2(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, LoginNewPasswordActivity.class),
        requestCode);
  }

  /**
   * Like most methods here, this adds no FLAG_ACTIVITY_NEW_TASK, so the given context is expected
   * to be an Activity rather than the application context.
   */
  @Override public void openMain(Context context) {
    context.startActivity(new Intent(context, SuccessActivity.class));
  }

  @Override public void openCart(Context context) {
    context.startActivity(new Intent(context, DashboardStatisticActivity.class));
  }

  /**
   * Latitude and longitude go in as double extras, so the receiver must read them with
   * getDoubleExtra; reading them as float or string yields the default instead.
   */
  @Override public void openMap(Context context, String pageUrl, double latitude, double longitude) {
    Intent mapIntent = new Intent(context, WebviewActivity.class);
    mapIntent.putExtra("pageUrl",pageUrl);
    mapIntent.putExtra("latitude",latitude);
    mapIntent.putExtra("longitude",longitude);
    context.startActivity(mapIntent);
  }

  @Override public void openProfile(Context context) {
    context.startActivity(new Intent(context, MerchantListActivity.class));
  }

  @Override public void openHome(Context context) {
    context.startActivity(new Intent(context, AmHomeActivity.class));
  }

  /**
   * The sectionId string travels under the merchant_id key, alongside the whole store object under
   * store.
   */
  @Override public void openStoreSection(Context context, String sectionId, Store store) {
    Intent myIntent = new Intent(context, StoreHomeActivity.class);
    myIntent.putExtra("store", store);
    myIntent.putExtra("merchant_id", sectionId);
    context.startActivity(myIntent);
  }

  @Override public void openStore(Context context, Store store) {
    Intent myIntent = new Intent(context, StorePerformanceActivity.class);
    myIntent.putExtra("store_extra", store);
    context.startActivity(myIntent);
  }

  @Override public void openMerchant(Context context, Merchant merchant) {
    Intent myIntent = new Intent(context, StoreListActivity.class);
    myIntent.putExtra("merchant", merchant);
    context.startActivity(myIntent);
  }

  @Override public void openMerchantDetail(Context context, Merchant merchant) {
    Intent myIntent = new Intent(context, MerchantPerformanceActivity.class);
    myIntent.putExtra("merchant_extra", merchant);
    context.startActivity(myIntent);
  }

  @Override
  public void openWebPage(Context context, String webPage) {
    // The webPage string is sent to MerchantDetailActivity as the merchant_id extra, the same key
    // openStoreSection uses.
    Intent myIntent = new Intent(context, MerchantDetailActivity.class);
    myIntent.putExtra("merchant_id", webPage);
    context.startActivity(myIntent);
  }

  @Override
  public void openOrder(Context context, int orderId) {
    // The int argument is stored under userid_extra, the key openPaymentResult also uses for its
    // user id.
    Intent myIntent = new Intent(context, ScannerSearchActivity.class);
    myIntent.putExtra("userid_extra", orderId);
    context.startActivity(myIntent);
  }

  @Override
  public void openDetailWithTitle(Context context, int orderId, String userName) {
    Intent myIntent = new Intent(context, ScannerLinkageActivity.class);
    myIntent.putExtra("storeid_extra", orderId);
    myIntent.putExtra("store_owner_name_extra", userName);
    context.startActivity(myIntent);
  }


  @Override
  public void openProductList(Context context, int storeId, boolean showStickerLabel) {
    Intent barcodeIntent = new Intent(context, StoreDetailActivity.class);
    barcodeIntent.putExtra("storeid_extra", storeId);
    barcodeIntent.putExtra("show_sticker_extra", showStickerLabel);
    context.startActivity(barcodeIntent);
  }

  @Override
  public void openUrl(Context context, String phoneNumber) {

    // Only plus signs and spaces are removed; for example "+1 555 0100" becomes "15550100". Dashes
    // or brackets stay in the number.
    String formattedNumber = phoneNumber.replace("+","").replace(" ","");

    // Setting the package limits resolution to that single app, so no chooser appears and other
    // handlers of the link are ignored.
    Intent sendIntent = new Intent("android.intent.action.VIEW");
    String url = "https://api.whatsapp.com/send?phone=" + formattedNumber ;
    sendIntent.setPackage("com.whatsapp");
    sendIntent.setData(Uri.parse(url));

    // resolveActivity returns null when no installed activity matches. Checking first shows a
    // toast instead of letting startActivity throw ActivityNotFoundException.
    if (sendIntent.resolveActivity(context.getPackageManager()) == null){
      Toast.makeText(context, context.getString(R.string.no_whatsapp_installed), Toast.LENGTH_LONG).show();
    }else{
      context.startActivity(sendIntent);
    }
  }

  @Override
  public void openSupportEmail( Context context, String emailExtra, String countryExtra,String companyExtra) {
    Intent emailIntent = new Intent(context, MainActivity.class);

    emailIntent.putExtra("email_extra", emailExtra);
    emailIntent.putExtra("country_extra", countryExtra);
    emailIntent.putExtra("company_extra", companyExtra);

    context.startActivity(emailIntent);
  }

  /**
   * setFlags replaces every flag with the caller's value, so the caller decides the task
   * behaviour; 0 gives a plain launch.
   */
  @Override
  public void openCategory(Context context, int flags) {
    Intent myIntent = new Intent(context, LoginFoActivity.class);
    myIntent.setFlags(flags);
    context.startActivity(myIntent);
  }

  @Override
  public void openLogin(Context context) {
    Intent myIntent = new Intent(context, ForgotPasswordFoActivity.class);
    context.startActivity(myIntent);
  }

  @Override
  public void openSignUp(Context context) {
    Intent myIntent = new Intent(context, LoginFoActivity.class);
    // CLEAR_TASK only works together with NEW_TASK. Combined, they empty the current task so
    // LoginFoActivity becomes its only activity and Back leaves the app.
    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(myIntent);

  }

  @Override
  public void openForResult(Activity activity, int requestCode) {
    activity.startActivityForResult(new Intent(activity, ConcedoWebviewLoginActivity.class),
        requestCode);
  }

  @Override
  public void shareContent(Activity activity, String reviewText, String imageReviewInfo, byte[] imageByte, Uri imageUri,
                           int requestCode) {
    // from_gallery is always true here. The byte array and the Uri are both passed as given, and
    // the result returns to the activity under requestCode.
    Intent myIntent = new Intent(activity, CameraScreenActivity.class);
    myIntent.putExtra("image_review_info", imageReviewInfo);
    myIntent.putExtra("screen_title", reviewText);
    myIntent.putExtra("image_byte", imageByte);
    myIntent.putExtra("image_uri", imageUri);
    myIntent.putExtra("from_gallery", true);
    activity.startActivityForResult(myIntent, requestCode);
  }


}
