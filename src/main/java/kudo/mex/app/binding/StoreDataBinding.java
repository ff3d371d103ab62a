/*
 * Binds a store summary card from three variables: a StoreDetail supplies the photo, name, phone
 * number, document image and formatted address; a Boolean controls the action button's visibility;
 * and a Resource's status toggles the progress bar and progress frame. Each setter sets one dirty
 * bit (store 0x1, showButton 0x2, resource 0x4) and requests a rebind, while invalidateAll sets
 * 0x8. executeBindings tests each group against its own bit plus 0x8, so a setter refreshes only
 * its own views and a full pass refreshes all of them.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import kudo.mex.app.R;
import kudo.mex.app.adapter.ViewBindingAdapters;
import kudo.mex.app.merchant.Address;
import kudo.mex.app.merchant.StoreDetail;
import kudo.mex.app.merchant.StorePic;
import kudo.mex.app.merchant.VisualDocument;
import kudo.mobile.app.ui.KudoButton;
import kudo.mobile.app.ui.KudoTextView;
import app.core.common.data.vo.Resource;
import app.core.common.data.resource.ResourceStatus;

public class StoreDataBinding extends AddressFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    private final FrameLayout progressFrame;

    @NonNull
    private final CircleImageView photoView;

    @NonNull
    private final KudoTextView nameText;

    @NonNull
    private final KudoTextView phoneText;

    private long dirtyFlags = -1L;

    static {
        // No views are looked up by id; every view here is found by its tag, which is why each one
        // has its tag cleared in the constructor.
        viewsWithIds = null;
    }

    public StoreDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root frame, 1 progress bar, 2 progress frame, 3 document image, 4 store
        // photo, 5 name, 6 phone, 7 address text, 8 action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes,
                viewsWithIds));
    }

    private StoreDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (KudoButton) bindings[8], (ImageView) bindings[3], (KudoTextView) bindings[7]);
        button.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        progressFrame = (FrameLayout) bindings[2];
        progressFrame.setTag(null);
        photoView = (CircleImageView) bindings[4];
        photoView.setTag(null);
        nameText = (KudoTextView) bindings[5];
        nameText.setTag(null);
        phoneText = (KudoTextView) bindings[6];
        phoneText.setTag(null);
        imageView.setTag(null);
        txtAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 belongs to all three masks (0x9, 0xa, 0xc), so the first pass fills every
            // view even if no variable is set; with all variables null the texts get null, both
            // images get a null url, the button is GONE and both progress views get false.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 9 and 8 route to setStore, setShowButton and setResource; any other id returns
        // false. A value of the wrong type for an accepted id throws ClassCastException.
        if (10 == variableId) {
            setStore((StoreDetail) variable);
        }
        else if (9 == variableId) {
            setShowButton((Boolean) variable);
        }
        else if (8 == variableId) {
            setResource((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setShowButton(@Nullable Boolean showButton) {
        this.mShowButton = showButton;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setStore(@Nullable StoreDetail store) {
        this.mStore = store;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreDetail store = this.mStore;
        java.lang.Boolean showButton = this.mShowButton;
        Resource resource = this.mResource;
        java.lang.String displayName = null;
        java.lang.String phoneNumber = null;
        java.lang.String documentUrl = null;
        java.lang.String picUrl = null;
        VisualDocument visualDocument = null;
        ResourceStatus resourceGetStatus = null;
        int showButtonViewGONEViewVISIBLE = 0;
        StorePic pic = null;
        java.lang.String format = null;
        boolean showButtonViewModelShowButton = false;
        Address address = null;
        boolean resourceGetStatusSUCCESS = false;
        boolean resourceGetStatusLOADING = false;

        if ((dirtyFlags & 0x9L) != 0) {





                // Every read is null-guarded: a null store leaves name, phone, document, photo and
                // address null, and a store with no visual document or no picture yields a null
                // url for that image only.
                if (store != null) {
                    // read store.getStoreName()
                    displayName = store.getStoreName();
                    phoneNumber = store.getStorePhoneNumber();
                    // read store.getStoreVisualDocumentation()
                    visualDocument = store.getStoreVisualDocumentation();
                    // read store.getStorePic()
                    pic = store.getStorePic();
                    // read store.getAddress()
                    address = store.getAddress();
                }


                if (visualDocument != null) {
                    documentUrl = visualDocument.getDocumentUrl();
                }
                if (pic != null) {
                    picUrl = pic.getPicUrl();
                }
                // the address format is filled from the address parts; a store without an address shows none
                if (address != null) {
                    // The six parts are passed in this order (full address, village, district,
                    // city, province, postal code), so the address_format placeholders must follow
                    // the same order.
                    format = txtAddress.getResources().getString(R.string.address_format, address.getFullAddress(),
                            address.getVillage(), address.getDistrict(), address.getCity(), address.getProvince(),
                            address.getPostalCode());
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset showButton hides the button
            // instead of failing on unboxing; true gives VISIBLE, and null or false give GONE.
            showButtonViewModelShowButton = safeUnbox(showButton);
            if((dirtyFlags & 0xaL) != 0) {
                if(showButtonViewModelShowButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read showButton ? View.VISIBLE : View.GONE
                showButtonViewGONEViewVISIBLE = ((showButtonViewModelShowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {





                // A null resource leaves the status null, which equals neither LOADING nor
                // SUCCESS, so both progress views get false; LOADING sets only progressBar visible
                // and SUCCESS only progressFrame.
                if (resource != null) {
                    // read resource.status
                    resourceGetStatus = resource.status;
                }


                // read resource.status == ResourceStatus.LOADING
                resourceGetStatusLOADING = (resourceGetStatus) == (ResourceStatus.LOADING);
                // read resource.status == ResourceStatus.SUCCESS
                resourceGetStatusSUCCESS = (resourceGetStatus) == (ResourceStatus.SUCCESS);
        }
        // Views are written only after all values are computed, and each group only when its bit
        // or the full-rebind bit is set; a resource change alone leaves the texts and images
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.button.setVisibility(showButtonViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapters.setVisible(this.progressBar, resourceGetStatusLOADING);
            ViewBindingAdapters.setVisible(this.progressFrame, resourceGetStatusSUCCESS);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewBindingAdapters.loadImage(this.photoView, picUrl);
            TextViewBindingAdapter.setText(this.nameText, displayName);
            TextViewBindingAdapter.setText(this.phoneText, phoneNumber);
            ViewBindingAdapters.loadImage(this.imageView, documentUrl);
            TextViewBindingAdapter.setText(this.txtAddress, format);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
