/*
 * Adds to BaseActivity the following: lifecycle flags that gate dialog work, a single loading
 * dialog found by its tag, alerts, toasts and snackbars, and an up button that acts as back.
 * onCreate calls initViews and then setupToolbar once the binding exists, so subclasses can use
 * getBinding in both. stateSaved is set in onSaveInstanceState and onStop and cleared in
 * onResumeFragments. While it is set, the loading and alert calls do nothing, so no fragment
 * transaction runs after state is saved.
 */
package kudo.mex.app.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.snackbar.Snackbar;

import kudo.mex.app.R;
import kudo.mex.app.widget.LoadingDialogFragment;

public abstract class KudoBaseActivity<T extends ViewDataBinding, V extends ViewModel>
    extends BaseActivity<T, V> {

  private boolean stateSaved;
  private boolean stopped;

  /**
   * Does nothing while state is saved, so a loading dialog that is still up at stop stays until a
   * dismiss call after fragments resume.
   */
  public void dismissLoading() {
    if (isStateSaved()) return;
    LoadingDialogFragment loadingDialogFragment =
        (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("loading");
    if (loadingDialogFragment != null) {
      loadingDialogFragment.dismissAllowingStateLoss();
    }
  }

  public boolean isStateSaved() {
    return stateSaved;
  }

  public boolean isStopped() {
    return stopped;
  }

  public void showSnackbar(View mView, final String msg) {
    Snackbar.make(mView, msg, Snackbar.LENGTH_LONG).show();
  }

  public void showToast(String message) {
    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
  }

  /**
   * Dropped while state is saved. The alert is not queued for later.
   */
  public void showAlert(String title, String message) {
    if (!isStateSaved())
      new AlertDialog.Builder(this)
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(getString(R.string.btn_ok), (dialog, which) -> dialog.dismiss())
          .show();
  }

  /**
   * Reuses the dialog tagged "loading" when it is found, so repeated calls update its text instead
   * of stacking dialogs.
   */
  public synchronized void showLoading(CharSequence message) {
    if (isStateSaved()) return;
    LoadingDialogFragment loadingDialogFragment =
        (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("loading");
    if (loadingDialogFragment == null) {
      LoadingDialogFragment.newInstance(message).show(getSupportFragmentManager(), "loading");
    } else {
      loadingDialogFragment.updateMessage(message);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeButtonEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    // Runs after super.onCreate has set the content view and bound the view model, so initViews
    // can use getBinding.
    initViews();
    setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the up button is handled here. Returning false for other items lets normal menu
    // processing continue.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    } else {
      return false;
    }
  }

  @Override
  protected void onResumeFragments() {
    super.onResumeFragments();
    // Cleared once fragments resume, the point at which fragment transactions may run again.
    stateSaved = false;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    stateSaved = true;
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStart() {
    stopped = false;
    super.onStart();
  }

  @Override
  protected void onStop() {
    // Stopping also counts as saved, so dialog calls stay blocked from stop until fragments
    // resume.
    stateSaved = true;
    stopped = true;
    super.onStop();
  }

  protected abstract void setupToolbar();

  protected abstract void initViews();
}
