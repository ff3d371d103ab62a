/*
 * Declares the main screen binding, which only exposes its tab layout, toolbar and view pager for
 * callers to set up in code; it has no bound variables.
 */
package dorberel.insight.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Subclasses pass in the views found in the layout, and the local field count is forwarded
     * unchanged.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
