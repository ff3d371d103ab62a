/*
 * Shows a caption over a scanner view and hides the caption view when the text is empty. setText
 * stores the string, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. On either
 * bit, executeBindings writes the text and sets the view to GONE for a null or empty string and
 * VISIBLE otherwise.
 */
package kudo.mex.app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kudo.mex.app.R;
import kudo.mex.app.ui.ScannerView;

public class ScannerViewBinding extends ScannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes= null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;

    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scanner_view, 2);
    }

    public ScannerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root frame, 1 the caption view found by tag, 2 the scanner view found
        // by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes,
                viewsWithIds));
    }

    private ScannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ScannerView) bindings[2]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the caption to be rewritten on the next pass even if setText was
            // never called; with mText still null, that hides the view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; it routes to setText, and a non-String value throws
        // ClassCastException.
        if (4 == variableId) {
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.mText;
        int textJavaLangStringViewGONEViewVISIBLE = 0;
        boolean textEmpty = false;

        // TextUtils.isEmpty treats null and the empty string alike, so setText(null) and
        // setText("") both hide the caption; for example "Scan QR" gives VISIBLE and "" gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            textEmpty = TextUtils.isEmpty(text);
            if((dirtyFlags & 0x3L) != 0) {
                if(textEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
                textJavaLangStringViewGONEViewVISIBLE = ((textEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text and visibility are set in the same pass, so a change from empty to non-empty
            // text both fills and reveals the view.
            TextViewBindingAdapter.setText(this.infoText, text);
            this.infoText.setVisibility(textJavaLangStringViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
