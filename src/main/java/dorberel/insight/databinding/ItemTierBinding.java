/*
 * Abstract base for the tier row. It holds the Tier value and offers inflate helpers that build
 * the item_tier layout with no parent, so the caller attaches the root. ItemTierBindingImpl
 * implements setTier.
 */
package dorberel.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.Tier;
import dorberel.insight.LayoutIds;

/**
 * Binding with a single Tier variable and no views exposed to callers.
 */
public abstract class ItemTierBinding extends ViewDataBinding {
    /**
     * ItemTierBindingImpl.setTier writes this field, and its executeBindings reads it to set the
     * label, null included.
     */
    protected Tier mTier;

    protected ItemTierBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTierBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_tier, null, false, component);
    }

    public abstract void setTier(@Nullable Tier tier);
}
