/*
 * Screen that takes a photo with Fotoapparat, or an image from the gallery or the intent extras,
 * shows it for review and uploads it through CameraViewModel. A successful upload returns the
 * resulting URL as "image_url" with RESULT_OK. setContentVisible swaps between two containers: the
 * camera container for shooting and the preview container for review. Captured bytes and their
 * rotation pass through PayloadCache, which loadSelectedImage reads when no extras or gallery
 * image is set. imageData holds what the preview shows and is what upload sends. Back and a failed
 * capture set RESULT_CANCELED, while a camera error only finishes the screen.
 */
package kudo.mex.app.features.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.BitmapPhoto;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.result.transformer.ResolutionTransformersKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import kudo.mex.app.R;
import kudo.mex.app.base.KudoBaseActivity;
import kudo.mex.app.base.ExtrasReader;
import kudo.mex.app.binding.CameraFragmentBinding;
import kudo.mex.app.binding.ToolbarBinding;
import kudo.mex.app.device.BitmapUtils;
import kudo.mex.app.merchant.MerchantAction;
import kudo.mex.app.merchant.PayloadCache;
import kudo.mex.app.ui.PickerDialogFragment;

import app.core.common.data.vo.Resource;

public class CameraScreenActivity
    extends KudoBaseActivity<CameraFragmentBinding, CameraViewModel>
    implements ExtrasReader, CameraClickListener {

  private Fotoapparat cameraController;
  private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
  private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

  /**
   * Drawable shown in cameraHolder. It stays 0 when the extra is absent, and setImageResource(0)
   * then shows nothing.
   */
  private int placeholderRes;
  /**
   * Image from the extras, or from a gallery pick on API 24 and above. In loadSelectedImage it
   * takes precedence over imageUri and the cached capture.
   */
  private byte[] imageBytes;
  /**
   * Image from the extras or from a gallery pick below API 24. It is resolved to a file path on
   * load and is used only when imageBytes is null.
   */
  private Uri imageUri;
  private String reviewInfo;

  /**
   * Bitmap decoded from imageData for the preview. onDestroy recycles it.
   */
  private Bitmap bitmap;
  /**
   * Bytes currently previewed and sent by upload. It stays null until loadSelectedImage finds a
   * source.
   */
  private byte[] imageData;

  private boolean showCameraSwitch;
  private boolean useFrontCamera;
  private String screenTitle;
  /**
   * When true, retry reopens the source picker instead of returning to the live camera.
   */
  private boolean fromGallery;

  @Override
  public void readExtras(Bundle extras) {
    // Each extra overwrites its field only when present, with a non-zero or non-null value, so the
    // field defaults stand otherwise.
    if (extras.getInt("place_holder", 0) != 0)
      placeholderRes = extras.getInt("place_holder", 0);

    if (extras.getByteArray("image_byte") != null)
      imageBytes = extras.getByteArray("image_byte");

    // The extra may be any object: its string form is parsed, so a Uri and a plain string both
    // work.
    if (extras.get("image_uri") != null)
      imageUri = Uri.parse(extras.get("image_uri").toString());

    if (extras.getString("image_review_info") != null)
      reviewInfo = extras.getString("image_review_info");

    // Assigned only when the extra is true, so showCameraSwitch stays false otherwise.
    if (extras.getBoolean("camera_switch"))
      showCameraSwitch = extras.getBoolean("camera_switch", false);

    if (extras.getString("screen_title") != null)
      screenTitle = extras.getString("screen_title");

    // Read without a presence check, so a missing extra gives false.
    fromGallery = extras.getBoolean("from_gallery", false);
  }

  /**
   * Any camera error finishes the screen without setting a result, so the caller receives the
   * default RESULT_CANCELED.
   */
  private void onCameraClosed(CameraException cameraClosed) {
    finish();
  }

  /**
   * Uses a center-crop preview and routes every camera error to onCameraClosed.
   */
  private Fotoapparat createCameraController() {
    return Fotoapparat.with(this)
        .into(getBinding().cameraView)
        .previewScaleType(ScaleType.CenterCrop)
        .cameraErrorCallback(this::onCameraClosed)
        .build();
  }

  @Override
  public void onBackClickListener(View view) {
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  public void onSwitchCameraClickListener(View view) {
    // useFrontCamera starts false, so the first tap passes front() and sets the flag to true.
    if (useFrontCamera) {
      useFrontCamera = false;
      cameraController.switchTo(LensPositionSelectorsKt.back(), CameraConfiguration.standard());
    } else {
      useFrontCamera = true;
      cameraController.switchTo(LensPositionSelectorsKt.front(), CameraConfiguration.standard());
    }
  }

  @Override
  public void onDestroy() {
    // Only when an image was decoded for the preview is PayloadCache cleared as well.
    if (bitmap != null) {
      bitmap.recycle();
      PayloadCache.clear();
    }
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
    cameraController.start();
  }

  @Override
  protected void onStop() {
    // The camera is stopped before super.onStop, mirroring start after super.onStart.
    cameraController.stop();
    super.onStop();
  }

  @Override
  public void onSubmitClickListener(View view) {
    // The shutter flash plays while Fotoapparat captures. handleCapture receives the photo
    // asynchronously.
    animateSubmit();
    takePicture(cameraController.takePicture());
  }

  @Override
  public void onUploadClickListener(View view) {
    // Loading disables retry and upload until handleUploadState sees SUCCESS or ERROR. Each tap
    // observes a new LiveData tied to this activity's lifecycle.
    setLoading(true);
    getViewModel().upload(imageData).observe(this, this::handleUploadState);
  }

  @Override
  public void onRetryUploadClickListener(View view) {
    // Gallery sessions go back to the source picker, while camera sessions go straight back to the
    // live view.
    if (fromGallery)
      showPickerDialog();
    else {
      setContentVisible(true);
      setLoading(false);
    }
  }

  /**
   * Null emissions are ignored. SUCCESS returns resource.data as "image_url". ERROR shows an alert
   * and keeps the screen open for a retry. Any other state keeps loading shown.
   */
  private void handleUploadState(Resource<String> resource) {
    if (resource == null) return;
    switch (resource.status) {
      case SUCCESS:
        setLoading(false);
        Intent returnIntent = new Intent().putExtra("image_url", resource.data);
        setResult(RESULT_OK, returnIntent);
        finish();
        break;
      case ERROR:
        setLoading(false);
        showAlert(
            getString(R.string.caution), resource.code + " " + resource.message);
        break;
      default:
        setLoading(true);
        break;
    }
  }

  /**
   * A null image or failed compression ends the screen cancelled. Otherwise the bytes go to
   * PayloadCache and rotationDegrees is stored negated as the rotation, so 90 becomes -90.
   */
  private void handleCapture(BitmapPhoto cameraImage) {
    if (cameraImage == null) {
      finishWithCancel();
      return;
    }

    byte[] imageBytes = BitmapUtils.compressToBytes(cameraImage.bitmap);

    if (imageBytes == null) {
      finishWithCancel();
      return;
    }

    PayloadCache.setImageBytes(imageBytes);
    PayloadCache.setRotation(-cameraImage.rotationDegrees);
    // The new capture replaces an image from the gallery or the extras: loadSelectedImage uses the
    // cached capture only when imageBytes and imageUri are both null.
    this.imageBytes = null;
    imageUri = null;
    loadSelectedImage();
    setContentVisible(false);
  }

  /**
   * Scales the photo by 0.25 before it becomes a bitmap, so a 4000x3000 capture arrives as
   * 1000x750. handleCapture treats a null result as failure.
   */
  private void takePicture(PhotoResult photoResult) {
    photoResult
        .toBitmap(ResolutionTransformersKt.scaled(0.25f))
        .whenDone(this::handleCapture);
  }

  private void finishWithCancel() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * true shows the live camera container, hides the preview and also hides the toolbar. false does
   * the reverse but leaves the toolbar hidden until showTitle shows it again.
   */
  private void setContentVisible(boolean contentVisible) {
    getBinding().cameraScreenContainer.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
    getBinding().previewContainer.setVisibility(contentVisible ? View.GONE : View.VISIBLE);

    if (contentVisible)
      hideToolbar();
  }

  /**
   * Offers two choices: camera returns to the live view, and gallery launches the system picker,
   * whose result arrives in onActivityResult.
   */
  private void showPickerDialog() {
    List<MerchantAction> actions = new ArrayList<>();
    actions.add(new MerchantAction(getString(R.string.picker_title_camera), R.drawable.ic_common_camera, this::showPlaceholder));
    actions.add(new MerchantAction(getString(R.string.picker_title_gallery), R.drawable.ic_common_image, this::pickFromGallery));

    PickerDialogFragment
        .newInstance(getString(R.string.picker_title), actions)
        .show(getSupportFragmentManager(), "");
  }

  private void showPlaceholder() {
    setContentVisible(true);
    setLoading(false);
  }

  /**
   * onActivityResult matches request code 1. If no app handles ACTION_PICK, an alert is shown
   * instead.
   */
  private void pickFromGallery() {
    Intent pickIntent = new Intent(Intent.ACTION_PICK);
    pickIntent.setType("image/*");
    try {
      startActivityForResult(pickIntent, 1);
    } catch (ActivityNotFoundException ignored) {
      showAlert(getString(R.string.oops), getString(R.string.unresolved_intent_dialog_message));
    }
  }

  /**
   * Decodes the picked image downsampled toward 640x640 and recompresses it at quality 75. On a
   * missing file or failed compression it shows a snackbar and returns null.
   */
  private byte[] readImageFromUri(Uri imageUri) {
    byte[] imageBytes;

    try {
      Bitmap bitmap = BitmapUtils
          .decodeSampledUri(CameraScreenActivity.this, imageUri.toString(), 640, 640);
      imageBytes = BitmapUtils.compressToBytesWithQuality(bitmap, 75);

      if (imageBytes == null) {
        showSnackbar(getBinding().cameraView, getString(R.string.image_error_upload));
        return null;
      }

    } catch (FileNotFoundException e) {
      showSnackbar(getBinding().cameraView, getString(R.string.image_error_upload));
      return null;
    }

    return imageBytes;
  }

  @Override
  protected void setupToolbar() {
    // Runs after readExtras, so screenTitle is already known. A null title leaves the text empty.
    ToolbarBinding toolbarBinding = getBinding().viewToolbar;
    if (toolbarBinding != null) {
      toolbarBinding.titleText.setSelected(true);
      toolbarBinding.titleText.setText(screenTitle);
    }
  }

  /**
   * Decodes the image file at {@code path} scaled to 640x640 and compresses it at full quality.
   */
  private byte[] loadBytesFromPath(String path) {
    Bitmap imageBitmap =
        BitmapUtils.decodeSampledFile(path, 640, 640);

    return BitmapUtils
        .compressToBytesWithQuality(imageBitmap, 100);
  }

  @Override
  protected void initViews() {
    // Created in onCreate through initViews, so cameraController exists before onStart calls
    // start.
    cameraController = createCameraController();
    getBinding().cameraHolder.setImageResource(placeholderRes);
    getBinding().photoInfoText.setMovementMethod(new ScrollingMovementMethod());

    if (reviewInfo != null)
      getBinding().photoInfoText.setText(reviewInfo);

    // An image passed in the extras opens the screen directly in review, and otherwise the screen
    // starts on the live camera.
    if (imageBytes != null || imageUri != null) {
      setContentVisible(false);
      loadSelectedImage();
    }
    else
      setContentVisible(true);

    // INVISIBLE rather than GONE keeps the button's space in the layout when switching is
    // disabled.
    if (getBinding().cameraControl != null)
      getBinding().cameraControl.switchCameraButton.setVisibility(!showCameraSwitch ? View.INVISIBLE : View.VISIBLE);
  }

  /**
   * Takes the image bytes from {@code imageBytes}, {@code imageUri} or the cached capture and
   * shows them rotated in the preview.
   */
  private void loadSelectedImage() {
    if (imageBytes != null)
      imageData = imageBytes;
    else if (imageUri != null)
      imageData = loadBytesFromPath(BitmapUtils.getRealPathFromUri(this, imageUri));
    else
      imageData = PayloadCache.getImageBytes();

    // With no bytes from any source, this stops after the toast: imageData stays null and the
    // preview is not updated.
    if (imageData == null) {
      showToast(getString(R.string.image_error_upload));
      return;
    }

    // Rotation comes from PayloadCache for every source. Captures store the negated lens rotation,
    // gallery picks reset it to 0, and images from the extras use whatever value the cache still
    // holds.
    bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    getBinding().resultImage.setImageBitmap(BitmapUtils
        .rotate(bitmap, PayloadCache.getRotation()));
    showTitle();
  }

  private void showTitle() {
    ToolbarBinding toolbarBinding = getBinding().viewToolbar;
    // The toolbar reappears in review only when a title was supplied.
    if (screenTitle != null && toolbarBinding != null) {
      toolbarBinding.toolbar.setVisibility(View.VISIBLE);
    }
  }

  private void hideToolbar() {
    // Hides both the action bar and the bound toolbar. Nothing in this class shows the action bar
    // again.
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    ToolbarBinding toolbarBinding = getBinding().viewToolbar;
    if (toolbarBinding != null) {
      toolbarBinding.toolbar.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout's click handlers are bound only after super.onCreate has built the binding and
    // run initViews.
    getBinding().setCamera(this);
  }

  /** Takes the image picked from the gallery. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick brings no data, so the screen stays as it was.
    if (data == null) return;

    if (data.getData() == null) return;

    if (requestCode == 1) {
      // From API 24 the picked image is read into bytes here, and earlier versions keep the Uri
      // for loadSelectedImage to resolve to a path. If reading fails, imageBytes is null and
      // loadSelectedImage falls back to imageUri or the cached capture.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        imageBytes = readImageFromUri(data.getData());
      } else {
        imageUri = data.getData();
      }
      // Gallery images are shown unrotated, replacing any rotation left in the cache by an earlier
      // capture.
      PayloadCache.setRotation(0);
      setContentVisible(false);
      loadSelectedImage();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_camera_screen;
  }

  /**
   * -1 makes BaseActivity skip binding the view model into the layout. The view model is still
   * created and reached through getViewModel.
   */
  @Override
  public int getViewModelId() {
    return -1;
  }

  /**
   * Shows the overlay and disables retry and upload together, so neither button can fire while an
   * upload is running.
   */
  private void setLoading(boolean loading) {
    getBinding().loadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
    getBinding().retryButton.setEnabled(!loading);
    getBinding().uploadButton.setEnabled(!loading);
  }

  /**
   * Flashes the shutter overlay in three steps: a 100 ms delay, a 100 ms fade in to 0.8 alpha,
   * then a 200 ms fade out, 400 ms in all. The overlay is hidden again at the end.
   */
  private void animateSubmit() {
    getBinding().cameraShutter.setVisibility(View.VISIBLE);
    // Alpha starts at 0 so the overlay shows nothing during the delay before the fade in.
    getBinding().cameraShutter.setAlpha(0f);

    ObjectAnimator fadeIn =
        ObjectAnimator.ofFloat(getBinding().cameraShutter, "alpha", 0f, 0.8f);
    fadeIn.setDuration(100);
    fadeIn.setStartDelay(100);
    fadeIn.setInterpolator(accelerateInterpolator);

    ObjectAnimator fadeOut =
        ObjectAnimator.ofFloat(getBinding().cameraShutter, "alpha", 0.8f, 0f);
    fadeOut.setDuration(200);
    fadeOut.setInterpolator(decelerateInterpolator);

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(fadeIn, fadeOut);
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            getBinding().cameraShutter.setVisibility(View.GONE);
          }
        });
    animatorSet.start();
  }
}
