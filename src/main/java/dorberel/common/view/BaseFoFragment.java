/*
 * Base fragment that adds optional screen analytics and simple toast and alert helpers. After a
 * subclass calls enableTracking, onViewCreated records a screen-state event and onResume stamps
 * the resume time. onPause then reports the whole seconds since that stamp as a TIME_SPENT event
 * under the screen name. The navigator and tracker are filled in from outside through
 * FragmentInjector, and the tracker must be set before those callbacks run.
 */
package dorberel.common.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import dorberel.base.view.BaseFragment;
import dorberel.common.StringIds;
import kudo.mex.app.AnalyticsTracker;

public abstract class BaseFoFragment<T extends ViewDataBinding, V extends ViewModel> extends BaseFragment<T, V> {

    protected Navigator navigator;
    protected AnalyticsTracker analyticsTracker;

    private String screenName = "";
    private boolean trackingEnabled = false;

    /**
     * Stays zero until the first onResume with tracking enabled; it is only written while tracking
     * is on.
     */
    private long resumeTime = 0L;

    private void trackTimeSpent(String timeSpent) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put("TIME_SPENT", timeSpent);
        analyticsTracker.trackEvent(screenName, "DEFAULT", attributes);
    }

    /**
     * True only while the fragment is attached, resumed and has a view, so alerts are not shown on
     * a detached or paused fragment.
     */
    protected boolean isFragmentReady() {
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null && isResumed();
    }

    @Override
    public void onPause() {
        if (trackingEnabled) {
            // Integer division truncates, so 2,999 ms is reported as "2".
            trackTimeSpent(Long.valueOf((System.currentTimeMillis() - resumeTime) / 1000L).toString());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trackingEnabled) {
            resumeTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (trackingEnabled) {
            analyticsTracker.trackState(screenName, "DEFAULT");
        }
    }

    /**
     * Must be called before onViewCreated, for example in onCreate, for the screen-state event to
     * be recorded.
     */
    protected void enableTracking(String screenName) {
        this.trackingEnabled = true;
        this.screenName = screenName;
    }

    protected void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public void showAlert(Activity activity, String title, String message) {
        // When the fragment is not ready the alert is dropped without notice.
        if (isFragmentReady()) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(StringIds.labelString), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }



}
