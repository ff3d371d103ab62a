/*
 * Maps a layout id and its root view's tag to the binding class for that layout, so the data
 * binding runtime can build a WebViewBindingImpl for the web view layout. collectDependencies
 * hands back the mappers of the base adapters library and of dorberel.base. getLayoutId turns a
 * root tag back into the layout id that getDataBinder looks up.
 */
package dorberel.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import dorberel.common.webview.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout id to a local case number. SparseIntArray.get returns 0 for an unknown key,
   * which is why both lookups test for a value above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(LayoutIds.activityWebview, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dorberel.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          // A mapped layout whose tag is anything other than version 0 of activity_webview throws.
          // A null result therefore only comes from a layout this mapper does not know.
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null. For the mapped layout, a first view without a tag throws,
    // and every other path also yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for activity_webview's root tag; 0 for a layout of another package.
   */
  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_webview_0".equals(tag) ? LayoutIds.activityWebview : 0;
  }

  /**
   * The web view binding has no variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
