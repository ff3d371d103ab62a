/*
 * Declares the three views of the store row and the Store value that a subclass binds. All three
 * inflate overloads build the item_store layout through ViewDataBinding.inflateInternal and cast
 * the result to this type. The one-argument form delegates to the deprecated component form with
 * the default component, while the parent-aware form uses the default component directly.
 */
package dorberel.insight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.Store;
import dorberel.insight.LayoutIds;

/**
 * Binding for one store row. setStore is its only variable and accepts null.
 */
public abstract class ItemStoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    /**
     * Only subclasses write or read this; nothing in this class touches it.
     */
    protected Store mStore;

    /**
     * The views arrive already resolved, so the constructor only stores them.
     */
    protected ItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates into the given parent's layout params, attached only when attachToRoot is set. */
    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemStoreBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_store, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return (ItemStoreBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_store, null, false, component);
    }

    public abstract void setStore(@Nullable Store store);
}
