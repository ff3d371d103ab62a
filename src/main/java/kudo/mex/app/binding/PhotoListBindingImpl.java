/*
 * Binds a photo checklist screen to a PhotoTakeListener: the constructor maps 18 view slots,
 * setViewModel or invalidateAll set dirty bits and request a rebind, and executeBindings later
 * turns those bits into click listeners on the buttons, images and back image. The five nested
 * listener classes each forward a click to one callback of the model they hold. One instance of
 * each is cached per binding and pointed at the current model on every rebind. dirtyFlags is
 * updated under synchronized(this) in the setter, invalidateAll and executeBindings.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kudo.mex.app.R;
import kudo.mex.app.features.sticker.photolist.PhotoTakeListener;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.RatioImageView;

public class PhotoListBindingImpl extends PhotoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    /**
     * Views found by id rather than by tag; each entry gives the slot, 9 to 17, that mapBindings
     * fills for that id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private BackListener mViewModelOnBackClickListener;
    private SubmitListener mViewModelOnSubmitClickListener;
    private FirstTrxListener mViewModelOnFirstTrxTakeClickListener;
    private QrListener mViewModelOnQrTakeClickListener;
    private CollateralListener mViewModelOnCollateralTakeClickListener;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView photoImage;

    /**
     * Starts with all bits set, so a binding is pending from construction; invalidateAll narrows
     * it to 0x2, setViewModel adds 0x1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_qr_photo_menu, 9);
        viewsWithIds.put(R.id.layout_qr_photo_filled, 10);
        viewsWithIds.put(R.id.store_data_photo_iv, 11);
        viewsWithIds.put(R.id.layout_collateral_photo_menu, 12);
        viewsWithIds.put(R.id.layout_collateral_photo_filled, 13);
        viewsWithIds.put(R.id.collateral_data_photo_iv, 14);
        viewsWithIds.put(R.id.layout_first_trx_photo_menu, 15);
        viewsWithIds.put(R.id.layout_first_trx_photo_filled, 16);
        viewsWithIds.put(R.id.store_trx_photo_iv, 17);
    }

    public PhotoListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: slot 0 is the root layout, 1 the back image, 2 to 8 the tagged
        // buttons and images, and 9 to 17 the views listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes,
                viewsWithIds));
    }

    private PhotoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index is fixed by the layout; passing the wrong index here casts a view to the
        // wrong type and fails with ClassCastException at construction when the types differ.
        super(bindingComponent, root, 0, (KudoButton) bindings[5], (ImageView) bindings[4], (KudoButton) bindings[3], (ImageView) bindings[2], (KudoButton) bindings[8], (KudoButton) bindings[7], (ImageView) bindings[6], (RatioImageView) bindings[14], (LinearLayout) bindings[13], (LinearLayout) bindings[12], (LinearLayout) bindings[16], (LinearLayout) bindings[15], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (RatioImageView) bindings[11], (RatioImageView) bindings[17]);
        editButton.setTag(null);
        imageOne.setTag(null);
        removeButtonOne.setTag(null);
        imageTwo.setTag(null);
        btnSend.setTag(null);
        deleteButton.setTag(null);
        imageThree.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        photoImage = (ImageView) bindings[1];
        photoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; executeBindings tests mask 0x3, so this alone rewires
            // every click listener even if no model has been set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 2; any other id returns false and changes nothing. A value for id 2
     * that is not a PhotoTakeListener throws ClassCastException, while null is accepted and clears
     * the click handlers on the next pass.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((PhotoTakeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies observers of property 2 and requests a rebind; the
     * views are updated by executeBindings, not here.
     */
    @Override
    public void setViewModel(@Nullable PhotoTakeListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them under the lock, so a setter running during
        // this pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhotoTakeListener viewModel = this.viewModel;
        BackListener viewModelOnBackClickListenerAndroidViewViewOnClickListener = null;
        SubmitListener viewModelOnSubmitClickListenerAndroidViewViewOnClickListener = null;
        FirstTrxListener viewModelOnFirstTrxTakeClickListenerAndroidViewViewOnClickListener = null;
        QrListener viewModelOnQrTakeClickListenerAndroidViewViewOnClickListener = null;
        CollateralListener viewModelOnCollateralTakeClickListenerAndroidViewViewOnClickListener = null;

        // With a non-null model each cached listener is created on first use and pointed at the
        // model; with a null model the locals stay null, so the setOnClickListener calls below
        // remove every click handler.
        if ((dirtyFlags & 0x3L) != 0) {





                if (viewModel != null) {
                    // read viewModel::onBackClickListener
                    BackListener viewModelOnBackClickListener = (mViewModelOnBackClickListener == null) ? (mViewModelOnBackClickListener = new BackListener()) : mViewModelOnBackClickListener;
                    viewModelOnBackClickListenerAndroidViewViewOnClickListener = viewModelOnBackClickListener.setValue(viewModel);
                    // read viewModel::onSubmitClickListener
                    SubmitListener viewModelOnSubmitClickListener = (mViewModelOnSubmitClickListener == null) ? (mViewModelOnSubmitClickListener = new SubmitListener()) : mViewModelOnSubmitClickListener;
                    viewModelOnSubmitClickListenerAndroidViewViewOnClickListener = viewModelOnSubmitClickListener.setValue(viewModel);
                    // read viewModel::onFirstTrxTakeClickListener
                    FirstTrxListener viewModelOnFirstTrxTakeClickListener = (mViewModelOnFirstTrxTakeClickListener == null) ? (mViewModelOnFirstTrxTakeClickListener = new FirstTrxListener()) : mViewModelOnFirstTrxTakeClickListener;
                    viewModelOnFirstTrxTakeClickListenerAndroidViewViewOnClickListener = viewModelOnFirstTrxTakeClickListener.setValue(viewModel);
                    // read viewModel::onQrTakeClickListener
                    QrListener viewModelOnQrTakeClickListener = (mViewModelOnQrTakeClickListener == null) ? (mViewModelOnQrTakeClickListener = new QrListener()) : mViewModelOnQrTakeClickListener;
                    viewModelOnQrTakeClickListenerAndroidViewViewOnClickListener = viewModelOnQrTakeClickListener.setValue(viewModel);
                    // read viewModel::onCollateralTakeClickListener
                    CollateralListener viewModelOnCollateralTakeClickListener = (mViewModelOnCollateralTakeClickListener == null) ? (mViewModelOnCollateralTakeClickListener = new CollateralListener()) : mViewModelOnCollateralTakeClickListener;
                    viewModelOnCollateralTakeClickListenerAndroidViewViewOnClickListener = viewModelOnCollateralTakeClickListener.setValue(viewModel);
                }


        }
        // editButton and imageOne call onCollateralTakeClickListener, removeButtonOne and imageTwo
        // onQrTakeClickListener, btnSend onSubmitClickListener, deleteButton and imageThree
        // onFirstTrxTakeClickListener, and photoImage onBackClickListener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.editButton.setOnClickListener(viewModelOnCollateralTakeClickListenerAndroidViewViewOnClickListener);
            this.imageOne.setOnClickListener(viewModelOnCollateralTakeClickListenerAndroidViewViewOnClickListener);
            this.removeButtonOne.setOnClickListener(viewModelOnQrTakeClickListenerAndroidViewViewOnClickListener);
            this.imageTwo.setOnClickListener(viewModelOnQrTakeClickListenerAndroidViewViewOnClickListener);
            this.btnSend.setOnClickListener(viewModelOnSubmitClickListenerAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(viewModelOnFirstTrxTakeClickListenerAndroidViewViewOnClickListener);
            this.imageThree.setOnClickListener(viewModelOnFirstTrxTakeClickListenerAndroidViewViewOnClickListener);
            this.photoImage.setOnClickListener(viewModelOnBackClickListenerAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class CollateralListener implements View.OnClickListener{
        private PhotoTakeListener value;
        /**
         * Points this listener at the model and returns itself, or null for a null model, so the
         * result can go straight to setOnClickListener; the four listener classes below follow the
         * same pattern.
         */
        public CollateralListener setValue(PhotoTakeListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null here because the binding attaches this listener only after
            // setValue returned it, which it does only for a non-null model.
            this.value.onCollateralTakeClickListener(arg0) ;
        }
    }
    public static class QrListener implements View.OnClickListener{
        private PhotoTakeListener value;
        public QrListener setValue(PhotoTakeListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onQrTakeClickListener(arg0) ;
        }
    }
    public static class FirstTrxListener implements View.OnClickListener{
        private PhotoTakeListener value;
        public FirstTrxListener setValue(PhotoTakeListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFirstTrxTakeClickListener(arg0) ;
        }
    }
    public static class SubmitListener implements View.OnClickListener{
        private PhotoTakeListener value;
        public SubmitListener setValue(PhotoTakeListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClickListener(arg0) ;
        }
    }
    public static class BackListener implements View.OnClickListener{
        private PhotoTakeListener value;
        public BackListener setValue(PhotoTakeListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackClickListener(arg0) ;
        }
    }
}
