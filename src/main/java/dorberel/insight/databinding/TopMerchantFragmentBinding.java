package dorberel.insight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the top-merchant list. It exposes the period row and its text.
 */
public abstract class TopMerchantFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView periodText;

    /**
     * Order is container, loading bar, list, period text. Subclasses must pass their views in this
     * order.
     */
    protected TopMerchantFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ProgressBar list_loading
        , androidx.recyclerview.widget.RecyclerView merchant_list
        , android.widget.TextView period_text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.periodText = period_text;
    }
}
