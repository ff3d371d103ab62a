/*
 * Holds a store screen's toolbar and title text as public final fields. It also keeps a Store
 * field that the abstract setStore fills and getStore exposes.
 */
package dorberel.insight.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import dorberel.common.entity.Store;

public abstract class StoreBindingBase extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    protected Store store;

    protected StoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView store_title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = store_title;
    }
    public abstract void setStore(@Nullable Store Store);

    @Nullable
    public Store getStore() {
        // Returns the field as last assigned, or null before any assignment.
        return store;
    }

}
