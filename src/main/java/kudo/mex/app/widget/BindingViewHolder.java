/*
 * View holder that keeps the data binding for its row and uses the binding's root as the holder's
 * view.
 */
package kudo.mex.app.widget;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    /**
     * Package-private, so holders are created only inside this package, as BindingListAdapter
     * does.
     */
    BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
