/*
 * Fills a merchant detail screen from three inputs: a Merchant, a MerchantDetailActions handler
 * and a Boolean loading flag, each kept in a field inherited from MerchantDetailBinding. Each
 * setter ORs its own bit into mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings takes and clears the flags in one step and then redoes only the work whose
 * inputs changed. The merchant drives the four texts, while the handler and the flag together
 * decide which click listeners the five tappable views get. Each listener is a small reusable
 * wrapper that forwards one view click to one handler method.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorberel.common.entity.Merchant;
import dorberel.insight.BindingKeys;
import dorberel.insight.StringIds;
import dorberel.insight.ViewIds;
import dorberel.insight.feature.merchantdetail.MerchantDetailActions;

public class MerchantDetailBindingImpl extends MerchantDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Views listed here are found by id rather than by binding tag, and each number is the
        // slot the constructors read them from.
        viewsWithIds.put(ViewIds.detailProgress, 10);
        viewsWithIds.put(ViewIds.toolbar, 11);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView legalEntityText;
    @NonNull
    private final android.widget.TextView addressText;
    /**
     * Each wrapper is created the first time executeBindings needs it and is then reused, so a
     * rebind only swaps the handler inside the existing wrapper.
     */
    private WhatsappClickListener whatsappListener;
    private CallClickListener callListener;
    private PerformanceClickListener performanceListener;
    private StoreListClickListener storeListListener;
    private EmailClickListener emailListener;

    /**
     * The bits are 0x1 for the handler, 0x2 for the merchant, 0x4 for loading and 0x8 for a full
     * rebind, and executeBindings adds higher bits only to its local copy. The field starts with
     * all bits set, but the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout callLayout;
    @NonNull
    private final android.widget.LinearLayout whatsappLayout;
    @NonNull
    private final android.widget.LinearLayout emailLayout;
    @NonNull
    private final androidx.cardview.widget.CardView storeListCard;
    @NonNull
    private final android.widget.TextView storesCountText;
    @NonNull
    private final androidx.cardview.widget.CardView performanceCard;

    public MerchantDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots: 0 is the root, 1 to 9 are the tagged views cast below, and
        // 10 and 11 are the progress bar and toolbar passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private MerchantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used to find that view, so
        // the view's tag is free afterwards.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.legalEntityText = (android.widget.TextView) bindings[2];
        this.legalEntityText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.callLayout = (android.widget.LinearLayout) bindings[4];
        this.callLayout.setTag(null);
        this.whatsappLayout = (android.widget.LinearLayout) bindings[5];
        this.whatsappLayout.setTag(null);
        this.emailLayout = (android.widget.LinearLayout) bindings[6];
        this.emailLayout.setTag(null);
        this.storeListCard = (androidx.cardview.widget.CardView) bindings[7];
        this.storeListCard.setTag(null);
        this.storesCountText = (android.widget.TextView) bindings[8];
        this.storesCountText.setTag(null);
        this.performanceCard = (androidx.cardview.widget.CardView) bindings[9];
        this.performanceCard.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass sets all texts and listeners even when no setter
        // has been called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast is unchecked, so a value of the wrong type for a known id throws
        // ClassCastException; unknown ids return false.
        if (BindingKeys.viewModel == variableId) {
            setViewModel((dorberel.insight.feature.merchantdetail.MerchantDetailActions) variable);
        }
        else if (BindingKeys.merchant == variableId) {
            setMerchant((Merchant) variable);
        }
        else if (BindingKeys.loading == variableId) {
            // A null Boolean is stored as it is, and executeBindings later unboxes it to false.
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Only the loading bit is set, so the pass redoes the listeners but not the texts,
            // since 0x4 is outside the 0xa mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingKeys.loading);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable dorberel.insight.feature.merchantdetail.MerchantDetailActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting the handler makes the pass reattach listeners but leaves the texts alone,
            // because 0x1 is in 0xd but not in 0xa.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }
    @Override
    public void setMerchant(@Nullable Merchant Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            // A merchant change redoes only the texts: 0x2 is in 0xa but not in 0xd, so the
            // listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingKeys.merchant);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock, so a setter that runs during the
            // rest of this pass sets its bit again and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once into locals, so the whole pass works from one set of values
        // even if a setter changes a field in the meantime.
        dorberel.insight.feature.merchantdetail.MerchantDetailActions viewModel = this.mViewModel;
        // These defaults are used when the merchant is null: a store count of 0 and null strings.
        int merchantNumOfStores = 0;
        java.lang.String merchantLegalEntity = null;
        Merchant merchant = this.mMerchant;
        java.lang.String merchantName = null;
        java.lang.String merchantOwner = null;
        java.lang.String merchantAddress = null;
        java.lang.String stringFormatMerchantStoresCountMerchantNumOfStores = null;
        java.lang.Boolean loading = this.mLoading;
        boolean loadingBooleanTrueLoadingBooleanFalse = false;
        java.lang.String stringFormatMerchantLegalEntityMerchantLegalEntityMerchantOwner = null;
        WhatsappClickListener viewModelOnWhatsappButtonClickAndroidViewViewWhatsappListenerSetValueViewModel = null;
        CallClickListener viewModelOnCallButtonClickAndroidViewViewCallListenerSetValueViewModel = null;
        PerformanceClickListener viewModelOnMerchantPerformanceClickAndroidViewViewPerformanceListenerSetValueViewModel = null;
        StoreListClickListener viewModelOnStoreListClickAndroidViewViewStoreListListenerSetValueViewModel = null;
        EmailClickListener viewModelOnEmailButtonClickAndroidViewViewEmailListenerSetValueViewModel = null;

        // 0xa covers the merchant bit and the full-rebind bit, so a change to the handler or to
        // loading alone skips the text work.
        if ((dirtyFlags & 0xaL) != 0) {
                if (merchant != null) {
                    // read merchant.numOfStores
                    merchantNumOfStores = merchant.getNumOfStores();
                    // read merchant.legalEntity
                    merchantLegalEntity = merchant.getLegalEntity();
                    // read merchant.name
                    merchantName = merchant.getName();
                    // read merchant.owner
                    merchantOwner = merchant.getOwner();
                    // read merchant.address
                    merchantAddress = merchant.getAddress();
                }


                // Both strings are formatted even when the merchant is null, with 0 as the store
                // count and null for the legal entity and owner arguments.
                stringFormatMerchantStoresCountMerchantNumOfStores = storesCountText.getResources().getString(StringIds.merchantStoresCount, merchantNumOfStores);
                stringFormatMerchantLegalEntityMerchantLegalEntityMerchantOwner = legalEntityText.getResources().getString(StringIds.merchantLegalEntity, merchantLegalEntity, merchantOwner);
        }
        // 0xd covers the handler, loading and full-rebind bits, and any of them means the
        // listeners must be reattached.
        if ((dirtyFlags & 0xdL) != 0) {
            // read loading.booleanValue()
            loadingBooleanTrueLoadingBooleanFalse = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0xdL) != 0) {
                // The chosen branch adds one bit per listener to the local copy only; 0x20, 0x80,
                // 0x200, 0x800 and 0x2000 are each read by the listener block below, one per
                // wrapper.
                if(loadingBooleanTrueLoadingBooleanFalse) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x2aa0 is the union of the five bits set while loading is true, so this block runs only
        // in that case. For example, setLoading(true) alone gives 0x4, the loading branch adds
        // 0x2aa0, and each wrapper is built or refreshed if the handler is non-null.
        if ((dirtyFlags & 0x2aa0L) != 0) {

                    // With a null handler no wrapper is touched and the local stays null, so the
                    // view gets no listener.
                    if (((dirtyFlags & 0x2000L) != 0) && viewModel != null) {
                        // read (viewModel)::onEmailButtonClick
                        viewModelOnEmailButtonClickAndroidViewViewEmailListenerSetValueViewModel = (((emailListener == null) ? (emailListener = new EmailClickListener()) : emailListener).setValue(viewModel));
                    }
                    if (((dirtyFlags & 0x80L) != 0) && viewModel != null) {
                        // read (viewModel)::onMerchantPerformanceClick
                        viewModelOnMerchantPerformanceClickAndroidViewViewPerformanceListenerSetValueViewModel = (((performanceListener == null) ? (performanceListener = new PerformanceClickListener()) : performanceListener).setValue(viewModel));
                    }
                    if (((dirtyFlags & 0x800L) != 0) && viewModel != null) {
                        // read (viewModel)::onStoreListClick
                        viewModelOnStoreListClickAndroidViewViewStoreListListenerSetValueViewModel = (((storeListListener == null) ? (storeListListener = new StoreListClickListener()) : storeListListener).setValue(viewModel));
                    }
                    if (((dirtyFlags & 0x20L) != 0) && viewModel != null) {
                        // read (viewModel)::onWhatsappButtonClick
                        viewModelOnWhatsappButtonClickAndroidViewViewWhatsappListenerSetValueViewModel = (((whatsappListener == null) ? (whatsappListener = new WhatsappClickListener()) : whatsappListener).setValue(viewModel));
                    }
                    if (((dirtyFlags & 0x200L) != 0) && viewModel != null) {
                        // read (viewModel)::onCallButtonClick
                        viewModelOnCallButtonClickAndroidViewViewCallListenerSetValueViewModel = (((callListener == null) ? (callListener = new CallClickListener()) : callListener).setValue(viewModel));
                    }
        }
        // This uses the same 0xa mask as the read step above, so the texts are set only when they
        // were recomputed.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.addressText, merchantAddress);
            TextViewBindingAdapter.setText(this.legalEntityText, stringFormatMerchantLegalEntityMerchantLegalEntityMerchantOwner);
            TextViewBindingAdapter.setText(this.nameText, merchantName);
            TextViewBindingAdapter.setText(this.storesCountText, stringFormatMerchantStoresCountMerchantNumOfStores);
        }
        // With loading false or a null handler, each view receives null, which removes any
        // listener it had from an earlier pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // click listeners are only attached while loading is true

            this.callLayout.setOnClickListener((((loadingBooleanTrueLoadingBooleanFalse) ? (viewModelOnCallButtonClickAndroidViewViewCallListenerSetValueViewModel) : null)));
            this.emailLayout.setOnClickListener((((loadingBooleanTrueLoadingBooleanFalse) ? (viewModelOnEmailButtonClickAndroidViewViewEmailListenerSetValueViewModel) : null)));
            this.performanceCard.setOnClickListener((((loadingBooleanTrueLoadingBooleanFalse) ? (viewModelOnMerchantPerformanceClickAndroidViewViewPerformanceListenerSetValueViewModel) : null)));
            this.storeListCard.setOnClickListener((((loadingBooleanTrueLoadingBooleanFalse) ? (viewModelOnStoreListClickAndroidViewViewStoreListListenerSetValueViewModel) : null)));
            this.whatsappLayout.setOnClickListener((((loadingBooleanTrueLoadingBooleanFalse) ? (viewModelOnWhatsappButtonClickAndroidViewViewWhatsappListenerSetValueViewModel) : null)));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Wraps one handler and forwards clicks to its onWhatsappButtonClick; the other four wrappers
     * follow the same pattern, each with its own handler method.
     */
    public static class WhatsappClickListener implements android.view.View.OnClickListener{
        private dorberel.insight.feature.merchantdetail.MerchantDetailActions value;
        /**
         * Returns null for a null handler, so the caller can pass the result straight to
         * setOnClickListener; the handler is stored either way.
         */
        public WhatsappClickListener setValue(dorberel.insight.feature.merchantdetail.MerchantDetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check here: the wrapper is only attached right after setValue has
            // returned it for a non-null handler.
            this.value.onWhatsappButtonClick(arg0); 
        }
    }
    public static class CallClickListener implements android.view.View.OnClickListener{
        private dorberel.insight.feature.merchantdetail.MerchantDetailActions value;
        public CallClickListener setValue(dorberel.insight.feature.merchantdetail.MerchantDetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallButtonClick(arg0); 
        }
    }
    public static class PerformanceClickListener implements android.view.View.OnClickListener{
        private MerchantDetailActions value;
        public PerformanceClickListener setValue(MerchantDetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMerchantPerformanceClick(arg0); 
        }
    }
    public static class EmailClickListener implements android.view.View.OnClickListener{
        private dorberel.insight.feature.merchantdetail.MerchantDetailActions value;
        public EmailClickListener setValue(dorberel.insight.feature.merchantdetail.MerchantDetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmailButtonClick(arg0); 
        }
    }
    public static class StoreListClickListener implements android.view.View.OnClickListener{
        private dorberel.insight.feature.merchantdetail.MerchantDetailActions value;
        public StoreListClickListener setValue(dorberel.insight.feature.merchantdetail.MerchantDetailActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStoreListClick(arg0); 
        }
    }
}
