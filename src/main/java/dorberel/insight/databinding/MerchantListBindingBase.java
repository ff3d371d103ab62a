package dorberel.insight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the merchant list layout. It exposes the container and the empty-state text.
 */
public abstract class MerchantListBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView emptyText;

    /**
     * Order is container, loading bar, list, empty text. Subclasses must pass their views in this
     * order.
     */
    protected MerchantListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ProgressBar list_loading
        , androidx.recyclerview.widget.RecyclerView merchant_list
        , android.widget.TextView empty_text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyText = empty_text;
    }
}
