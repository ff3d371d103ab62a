package dorberel.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * layoutTags is empty, so get returns 0 for every layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final android.util.SparseIntArray layoutTags;

  static {
    layoutTags = new android.util.SparseIntArray(0);
  }

  /**
   * The only delegate is the base adapters mapper, in a list sized for that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * tag is always 0, so the tag check never runs and this always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int tag = layoutTags.get(layoutId);
    if (tag > 0) {
      final Object tagObj = view.getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null before the lookup. Otherwise the result is the same as the single-view overload:
   * always null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    int tag = layoutTags.get(layoutId);
    if (tag > 0) {
      final Object tagObj = views[0].getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * No layout of this package is data-bound, so every tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No binding variables are declared here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
