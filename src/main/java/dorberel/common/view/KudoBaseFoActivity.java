/*
 * Base activity that adds an action-bar up button, optional screen analytics, and loading, toast
 * and alert helpers that respect the lifecycle. A stopped flag is set in onSaveInstanceState and
 * onStop and cleared in onStart, and the dialog helpers check it so that no fragment transaction
 * is tried after state is saved. The loading dialog is a single LoadingDialogFragment found by the
 * tag "loading", so showLoading and dismissLoading work together through the fragment manager
 * rather than a field. Tracking records state in onCreate and time spent between resume and pause.
 */
package dorberel.common.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import dorberel.base.view.BaseActivity;
import dorberel.base.view.BaseViewModel;
import dorberel.common.StringIds;
import kudo.mex.app.widget.LoadingDialogFragment;
import kudo.mex.app.AnalyticsTracker;

public abstract class KudoBaseFoActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends BaseActivity<T, V> {

    protected Navigator navigator;
    protected AnalyticsTracker analyticsTracker;
    /**
     * Null when the theme provides no action bar.
     */
    protected ActionBar actionBar;

    /**
     * True from onSaveInstanceState or onStop until the next onStart.
     */
    private boolean stopped;
    private long resumeTime = 0L;
    private String screenName = "";
    private boolean trackingEnabled = false;

    private void trackTimeSpent(String timeSpent) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("TIME_SPENT", timeSpent);
        analyticsTracker.trackEvent(screenName, "DEFAULT", attributes);
    }

    public void dismissLoading() {
        // Does nothing while stopped, so a call made in that window leaves any loading dialog on
        // screen.
        if (isStopped()) return;
        DialogFragment loadingDialogFragment = (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("loading");
        if (loadingDialogFragment != null) {
            // Allows state loss so that dismissing after a late state save does not throw.
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Relies on onCreate having found an action bar.
     */
    protected void hideHomeButton() {
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    public boolean isStopped() {
        return stopped;
    }

    protected void enableTracking(String screenName) {
        this.trackingEnabled = true;
        this.screenName = screenName;
    }


    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showAlert(String title, String message) {
        if (!isStopped()) {
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(StringIds.labelString), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    public synchronized void showLoading(CharSequence message) {
        if (isStopped()) return;
        // Looks up any existing dialog by tag, so repeated calls update its message instead of
        // stacking new dialogs.
        LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("loading");
        if (loadingDialogFragment == null) {
            LoadingDialogFragment.newInstance(message).show(getSupportFragmentManager(), "loading");
        } else {
            loadingDialogFragment.updateMessage(message);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Fires only if enableTracking ran before this point, for example in a subclass's onCreate
        // before it calls super.
        if (trackingEnabled) {
            analyticsTracker.trackState(screenName, "DEFAULT");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in onCreate, and it behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            // Other items return false without calling super, so they are reported as not handled.
            return false;
        }
    }

    @Override
    protected void onPause() {
        if (trackingEnabled) {
            // Whole seconds since onResume, truncated by integer division.
            trackTimeSpent(Long.valueOf((System.currentTimeMillis() - resumeTime) / 1000L).toString());
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (trackingEnabled) {
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marked stopped before saving, because a fragment transaction committed after the state
        // is saved throws IllegalStateException.
        stopped = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared after super, so dialogs are allowed again only once the activity has started.
        stopped = false;
    }

    @Override
    protected void onStop() {
        // Set before super.onStop so helpers called during stop callbacks already see the activity
        // as stopped.
        stopped = true;
        super.onStop();
    }
}
