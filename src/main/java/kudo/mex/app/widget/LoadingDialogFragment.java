/*
 * Dialog fragment that shows an indeterminate ProgressDialog with a message and cannot be
 * cancelled. newInstance stores the message in a field, which onCreateDialog applies.
 * updateMessage changes the text later on the main thread.
 */
package kudo.mex.app.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDialogFragment;

public class LoadingDialogFragment extends AppCompatDialogFragment {

  private CharSequence message;
  private ProgressDialog progressDialog;

  public static LoadingDialogFragment newInstance(CharSequence message) {
    LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
    loadingDialogFragment.message = message;
    return loadingDialogFragment;
  }

  /**
   * Posts to the main looper, so it can be called from any thread. progressDialog exists only
   * after onCreateDialog has run, so calls must come after the dialog is created.
   */
  public void updateMessage(final CharSequence message) {
    new Handler(Looper.getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                progressDialog.setMessage(message);
              }
            });
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage(message);
    // setCancelable(false) on the fragment stops back presses and outside taps from dismissing the
    // loading dialog.
    setCancelable(false);
    return progressDialog;
  }
}
