/*
 * Grid adapter that binds each Menu to an item_main_menu card and forwards card taps to the
 * MenuListener that DashboardFragment sets.
 */
package kudo.mex.app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import kudo.mex.app.R;
import kudo.mex.app.binding.MenuItemBindingBase;
import kudo.mex.app.widget.BindingListAdapter;

import dorberel.common.entity.Menu;

public class DashboardAdapter extends BindingListAdapter<Menu,MenuItemBindingBase> {
    /**
     * Must be set through setListener before any card is tapped, because onMenuClicked calls it
     * without checking.
     */
    MenuListener listener;
    private void onMenuClicked(Menu menu, View view) {
        listener.onMenuSelected(menu);
    }

    @Override
    protected void bindItem(MenuItemBindingBase binding, Menu item) {
        binding.setMenu(item);
        // The lambda captures the item being bound, so a recycled card reports the menu it was
        // last bound to.
        binding.cardView.setOnClickListener(v -> onMenuClicked(item, v));
    }

    @Override
    protected MenuItemBindingBase createBinding(ViewGroup parent, int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_main_menu, parent, false);
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * No pair of menus is ever reported as the same item, and areContentsTheSame below does the
     * same for contents.
     */
    @Override
    protected boolean areItemsTheSame(Menu oldItem, Menu newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(Menu oldItem, Menu newItem) {
        return false;
    }
}
