package dorberel.insight.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the top-merchant filter row. Only the container view is exposed.
 */
public abstract class ItemTopMerchantFilterSelectorBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;

    /**
     * Argument order is icon, container, label; ItemTopMerchantFilterSelectorBindingImpl passes slots 2, 0 and 1.
     */
    protected ItemTopMerchantFilterSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.RelativeLayout container
        , android.widget.TextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
