package dorberel.insight.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a sort option row. It declares no variables, so callers only reach the root layout.
 */
public abstract class ItemSortSelectorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    protected ItemSortSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, AppCompatRadioButton storeRadioButton, TextView storeRadioName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
