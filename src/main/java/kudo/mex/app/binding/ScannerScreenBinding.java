/*
 * Binds a scanner screen's store id line and caption from two string variables. setStoreId and
 * setText each set their own dirty bit and request a rebind. executeBindings then formats the
 * store id through a string resource and writes both texts, updating only the views whose bits are
 * set. invalidateAll sets a third bit that both masks include, so a full pass refreshes both
 * views.
 */
package kudo.mex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kudo.mex.app.R;
import kudo.mex.app.ui.ScannerView;

public class ScannerScreenBinding extends ScannerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanner, 3);
        viewsWithIds.put(R.id.layoutLoading, 4);
        viewsWithIds.put(R.id.tvScannerInfo, 5);
        viewsWithIds.put(R.id.btn_back, 6);
    }

    public ScannerScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root frame, 1 caption, 2 store id text, and 3 to 6 from viewsWithIds for
        // the scanner, loading layout, info text and back button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes,
                viewsWithIds));
    }

    private ScannerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[4], (ScannerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        storeIdView.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4;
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
        // Id 11 routes to setStoreId and id 6 to setText; other ids return false. A non-String
        // value for either id throws ClassCastException.
        if (11 == variableId) {
            setStoreId((String) variable);
        }
        else if (6 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized(this) {
            // Bit 0x2 marks the caption; executeBindings tests it with mask 0x6, which also
            // matches the full-rebind bit 0x4.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setStoreId(@Nullable String storeId) {
        this.mStoreId = storeId;
        synchronized(this) {
            // Bit 0x1 marks the store id; mask 0x5 in executeBindings picks it up together with
            // 0x4.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String storeId = this.mStoreId;
        String androidStringStoreIdFormatStoreId = null;
        java.lang.String text = this.mText;

        // The store id is formatted only when bit 0x1 or 0x4 is set, and the format call is made
        // even when the store id is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // read (context.getResources().getString(R.string.store_id_format, storeId))
                androidStringStoreIdFormatStoreId = storeIdView.getResources().getString(R.string.store_id_format, storeId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.storeIdView, androidStringStoreIdFormatStoreId);
        }
        // Only the caption bit or a full pass rewrites textView; a store id change alone leaves
        // the caption as it is, and a caption change alone leaves storeIdView as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
