package dorberel.insight.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout binding for a tab layout and viewPager
 */
public abstract class StoreTabsBaseBinding extends ViewDataBinding {
  // views
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.appcompat.widget.Toolbar toolbar;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;
  // variables
  protected dorberel.common.entity.Store mStore;

  /**
   * The three views arrive already resolved from the subclass's bindings array.
   */
  protected StoreTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager2.widget.ViewPager2 viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Store to bind to
   * @param store The store entity to bind to
   */
  public abstract void setStore(dorberel.common.entity.Store store);
}
