/*
 * Connects an item layout's root and one text view to a Tier value held by the base class, and
 * draws the text through TierBindings.bindTierLabel. setTier, or setVariable with the tier key,
 * stores the value, marks it dirty under the instance lock and asks for a rebind. executeBindings
 * later takes and clears the flags and binds if any bit was set. The constructor resolves both
 * views and then calls invalidateAll, so the first pass binds even when the tier is null.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.Tier;
import dorberel.insight.BindingKeys;
import dorberel.insight.tier.TierBindings;

/**
 * Binds a Tier to the tier name text through TierBindings.bindTierLabel. Dirty bits are 0x1 tier and
 * 0x2 full rebind.
 */
public class ItemTierBindingImpl extends ItemTierBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tierNameText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit, so the first executeBindings sees only that bit.
     */
    private long mDirtyFlags = -1L;

    public ItemTierBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root layout and slot 1 the tagged text
        // view; no views here are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ItemTierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tierNameText = (android.widget.TextView) bindings[1];
        this.tierNameText.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell that this binding has no such
        // variable.
        if (BindingKeys.tier == variableId) {
            setTier((Tier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTier(@Nullable Tier Tier) {
        this.mTier = Tier;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change now, while the text itself is only
        // redrawn when the rebind runs.
        notifyPropertyChanged(BindingKeys.tier);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tier tier = this.mTier;
        if ((dirtyFlags & 0x3L) != 0) {
            TierBindings.bindTierLabel(tierNameText, tier);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
