/*
 * Renders a performance summary into the home screen and wires its two click targets. Each setter
 * stores its value, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views those bits cover. Bit
 * 1 is the click handler, 2 the summary, 4 the loading flag and 8 a full invalidate. The two
 * nested listeners are created once per binding and re-bound to the current handler on later
 * passes.
 */
package dorberel.insight.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorberel.common.entity.PerformanceSummary;
import dorberel.common.entity.Summary;
import dorberel.insight.BindingKeys;
import dorberel.insight.ColorIds;
import dorberel.insight.ViewIds;
import dorberel.insight.feature.home.HomeClickListener;
import dorberel.insight.tier.TierBindings;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class HomeBindingImpl extends HomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final CardView merchantCard;
    @NonNull
    private final TextView statisticButton;
    @NonNull
    private final TextView gmvValue;
    @NonNull
    private final ImageView gmvChart;
    @NonNull
    private final TextView gmvRateText;
    @NonNull
    private final TextView promoSpendValue;
    @NonNull
    private final ImageView promoChart;
    @NonNull
    private final TextView promoRateText;
    @NonNull
    private final TextView orderValue;
    @NonNull
    private final ImageView orderChart;
    @NonNull
    private final TextView orderRateText;
    /**
     * Cached listeners, created on first need and then re-bound to the current handler instead of
     * being replaced.
     */
    @Nullable
    private MerchantClickListener mViewModelOnMerchantButtonClickAndroidViewViewOnClickListener;
    @Nullable
    private StatisticClickListener mViewModelOnStatisticButtonClickAndroidViewViewOnClickListener;
    /**
     * Begins with every bit set, but the constructor's invalidateAll narrows it to 8 before any
     * pass.
     */
    private long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 12 and 13 are the ones sViewsWithIds assigns; the base class keeps those two views
        // and this class keeps the rest.
        super(bindingComponent, root, 0, (ProgressBar) bindings[13], (Toolbar) bindings[12]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gmvValue = (TextView) bindings[1];
        this.gmvValue.setTag(null);
        this.statisticButton = (TextView) bindings[10];
        this.statisticButton.setTag(null);
        this.merchantCard = (CardView) bindings[11];
        this.merchantCard.setTag(null);
        this.gmvChart = (ImageView) bindings[2];
        this.gmvChart.setTag(null);
        this.gmvRateText = (TextView) bindings[3];
        this.gmvRateText.setTag(null);
        this.promoSpendValue = (TextView) bindings[4];
        this.promoSpendValue.setTag(null);
        this.promoChart = (ImageView) bindings[5];
        this.promoChart.setTag(null);
        this.promoRateText = (TextView) bindings[6];
        this.promoRateText.setTag(null);
        this.orderValue = (TextView) bindings[7];
        this.orderValue.setTag(null);
        this.orderChart = (ImageView) bindings[8];
        this.orderChart.setTag(null);
        this.orderRateText = (TextView) bindings[9];
        this.orderRateText.setTag(null);
        // Registers the binding on its root view, then marks everything dirty so the first pass
        // fills every view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until a pass clears the flags, since the constructor
            // leaves bit 8 set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests (9, 0xa, 0xc, 0xd), so this rebinds all
            // views.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the three known ids and false for any other; a value of the wrong type
        // fails at its cast with ClassCastException.
        if (BindingKeys.viewModel == variableId) {
            this.setViewModel((HomeClickListener) variable);
        } else if (BindingKeys.summary == variableId) {
            this.setSummary((PerformanceSummary) variable);
        } else {
            if (BindingKeys.loading != variableId) {
                return false;
            }
            this.setLoading((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // The field is written outside the lock; only the dirty bit is guarded. Bit 4 reaches the
        // text colour (mask 0xc) and the statistic listener (mask 0xd).
        this.mLoading = Loading;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(BindingKeys.loading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HomeClickListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 reaches the merchant card listener (mask 9) and the statistic listener (mask
            // 0xd), but not the summary views.
            this.mDirtyFlags = mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable PerformanceSummary Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            // Bit 2 reaches only the summary views, under mask 0xa.
            this.mDirtyFlags = mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(BindingKeys.summary);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeClickListener viewModel = this.mViewModel; // 1
        PerformanceSummary summary = this.mSummary; // 2
        Summary gmv = null;
        Summary promo = null;
        Summary order = null;
        String gmvRate = null;
        String gmvTotal = null;
        String promoRate = null;
        String promoTotal = null;
        String orderRate = null;
        String orderTotal = null;
        Boolean loading = this.mLoading; // 4
        int loadingButtonTextColor = 0;
        boolean loading_X = false;
        MerchantClickListener viewModelOnMerchantButtonClickAndroidViewViewOnClickListener = null;
        StatisticClickListener viewModelOnStatisticButtonClickAndroidViewViewOnClickListener = null;

        // With a null handler the local stays null, so the card's listener is cleared below.
        if ((dirtyFlags & 9L) != 0L && viewModel != null) {
            if (this.mViewModelOnMerchantButtonClickAndroidViewViewOnClickListener == null) {
                this.mViewModelOnMerchantButtonClickAndroidViewViewOnClickListener = new MerchantClickListener();
            }
            viewModelOnMerchantButtonClickAndroidViewViewOnClickListener = this.mViewModelOnMerchantButtonClickAndroidViewViewOnClickListener.bind(
                viewModel);
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            // A null summary or null metric leaves its total and rate null, and those nulls are
            // still passed to the views below.
            if (summary != null) {
                gmv = summary.getGmv();
                promo = summary.getMerchantPromoSpend();
                order = summary.getOrderCompletionRate();
            }

            if (order != null) {
                orderRate = order.getRate();
                orderTotal = order.getTotal();
            }

            if (gmv != null) {
                gmvTotal = gmv.getTotal();
                gmvRate = gmv.getRate();
            }

            if (promo != null) {
                promoRate = promo.getRate();
                promoTotal = promo.getTotal();
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // safeUnbox turns a null flag into false, so an unset loading value behaves like
            // false.
            loading_X = ViewDataBinding.safeUnbox(loading);
            // Example: setLoading(true) alone gives flags 4. Both 4 & 0xc and 4 & 0xd are
            // non-zero, so 0x20 and 0x80 are added, the colour becomes buttonEnabled and the
            // statistic listener is built. The merchant card (mask 9) and the summary views (mask
            // 0xa) stay untouched.
            if ((dirtyFlags & 0xcL) != 0L) {
                if (loading_X) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (loading_X) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // True selects buttonEnabled, while false or null selects buttonDisabled, resolved
                // through the statistic button's context.
                loadingButtonTextColor = ViewDataBinding.getColorFromResource(this.statisticButton, loading_X ? ColorIds.buttonEnabled : ColorIds.buttonDisabled);
            }
        }

        // Bit 0x80 is added above only for a true flag, so this listener exists only then and only
        // for a non-null handler.
        if ((dirtyFlags & 0x80L) != 0L && viewModel != null) {
            if (this.mViewModelOnStatisticButtonClickAndroidViewViewOnClickListener == null) {
                this.mViewModelOnStatisticButtonClickAndroidViewViewOnClickListener = new StatisticClickListener();
            }
            viewModelOnStatisticButtonClickAndroidViewViewOnClickListener = this.mViewModelOnStatisticButtonClickAndroidViewViewOnClickListener.bind(
                viewModel);
        }

        // The statistic button only gets a click listener while the flag is set
        if ((dirtyFlags & 0xdL) != 0L) {
            if (!loading_X) {
                viewModelOnStatisticButtonClickAndroidViewViewOnClickListener = null;
            }
        } else {
            viewModelOnStatisticButtonClickAndroidViewViewOnClickListener = null;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            // Each metric gets the same treatment: its total as text, then its rate passed to
            // TierBindings for both an icon and a text.
            TextViewBindingAdapter.setText(this.gmvValue, gmvTotal);
            ImageView gmvChart = this.gmvChart;
            TierBindings.bindDeltaIcon(gmvChart, gmvRate);
            TextView gmvRateText = this.gmvRateText;
            TierBindings.bindDeltaText(gmvRateText, gmvRate);
            TextViewBindingAdapter.setText(this.promoSpendValue, promoTotal);
            ImageView promoChart = this.promoChart;
            TierBindings.bindDeltaIcon(promoChart, promoRate);
            TextView promoRateText = this.promoRateText;
            TierBindings.bindDeltaText(promoRateText, promoRate);
            TextViewBindingAdapter.setText(this.orderValue, orderTotal);
            ImageView orderChart = this.orderChart;
            TierBindings.bindDeltaIcon(orderChart, orderRate);
            TextView orderRateText = this.orderRateText;
            TierBindings.bindDeltaText(orderRateText, orderRate);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.statisticButton.setTextColor(loadingButtonTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // A null listener here detaches the button's handler, which happens for a false flag
            // or a null handler.
            this.statisticButton.setOnClickListener(viewModelOnStatisticButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // Mask 9 keeps the card's listener unchanged across loading and summary changes.
            this.merchantCard.setOnClickListener(viewModelOnMerchantButtonClickAndroidViewViewOnClickListener);
        }
    }

    public static class StatisticClickListener implements View.OnClickListener {
        private HomeClickListener value;

        public StatisticClickListener bind(HomeClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener rather
            // than install one with no handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onStatisticButtonClick(view);
        }
    }

    /**
     * Mirrors StatisticClickListener but forwards to onMerchantButtonClick; it is bound on mask 9,
     * independent of the loading flag.
     */
    public static class MerchantClickListener implements View.OnClickListener {
        private HomeClickListener value;

        public MerchantClickListener bind(HomeClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMerchantButtonClick(view);
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts for toolbar and progress bar in the private
        // constructor.
        sViewsWithIds.put(ViewIds.toolbar, 12);
        sViewsWithIds.put(ViewIds.progressBar, 13);
    }
}
