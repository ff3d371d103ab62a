/*
 * Declares the home screen binding. It holds the progress bar and toolbar views passed in by a
 * subclass constructor, plus three variables: a loading flag, a click handler and a performance
 * summary. Concrete subclasses store and render these through the abstract setters.
 */
package dorberel.insight.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.PerformanceSummary;
import dorberel.insight.feature.home.HomeClickListener;

public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    /**
     * These are the last values given to the setters, and the subclass binding pass reads them to
     * fill the views.
     */
    protected Boolean mLoading;
    protected HomeClickListener mViewModel;
    protected PerformanceSummary mSummary;

    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setViewModel(@Nullable HomeClickListener viewModel);

    public abstract void setSummary(@Nullable PerformanceSummary summary);
}
