/*
 * Maps this module's layouts to their generated data-binding classes. A view's layout id is first
 * turned into a local case number through layoutIds, and the view's root tag must then match that
 * layout's expected tag before the binding is constructed. getLayoutId runs the reverse lookup,
 * from tag to layout id. collectDependencies lists the mappers of other modules that this mapper
 * relies on.
 */
package dorberel.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import dorberel.login.databinding.LoginBindingImpl;
import dorberel.login.databinding.LoginFormBindingImpl;
import dorberel.login.databinding.SimpleFormBindingImpl;
import dorberel.login.databinding.SplashBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by layout resource id and valued by a case number from 1 to 4. SparseIntArray.get
   * returns 0 for an absent key, so 0 means the layout is not one of these four.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(dorberel.login.LayoutRes.ACTIVITY_FORGOT_PASSWORD, 1);
    layoutIds.put(dorberel.login.LayoutRes.ACTIVITY_LOGIN, 2);
    layoutIds.put(dorberel.login.LayoutRes.ACTIVITY_NEW_PASSWORD, 3);
    layoutIds.put(dorberel.login.LayoutRes.ITEM_COUNTRY, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dorberel.base.DataBinderMapperImpl());
    result.add(new dorberel.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: ACTIVITY_LOGIN gives 2, and a view tagged "layout/activity_login_0" then yields a
    // LoginBindingImpl; any other tag throws IllegalArgumentException.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched, so the method fails loudly here instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new LoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_login_new_password_0".equals(tag)) {
            return new SimpleFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new_password is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/item_country_selector_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_selector is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layouts outside layoutIds; null tells the caller that this mapper
    // has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check keeps the views[0] read below from running on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for one of the four root tags above; 0 for a layout of another package.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_forget_password_0".equals(tag)) {
      return dorberel.login.LayoutRes.ACTIVITY_FORGOT_PASSWORD;
    } else if ("layout/activity_login_0".equals(tag)) {
      return dorberel.login.LayoutRes.ACTIVITY_LOGIN;
    } else if ("layout/activity_login_new_password_0".equals(tag)) {
      return dorberel.login.LayoutRes.ACTIVITY_NEW_PASSWORD;
    } else if ("layout/item_country_selector_0".equals(tag)) {
      return dorberel.login.LayoutRes.ITEM_COUNTRY;
    }
    // Any other tag, null included, falls through to 0, because equals called on a string literal
    // never throws.
    return 0;
  }

  /**
   * Only the sign-in screen's view model is a variable; its id is BindingIds.VIEW_MODEL.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id, including BindingIds.ALL, gives null.
    return localId == BindingIds.VIEW_MODEL ? "viewModel" : null;
  }
}
