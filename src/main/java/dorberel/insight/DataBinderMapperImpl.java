/*
 * Picks and builds the binding class for a layout of this module, and converts between layout
 * tags, layout ids and binding variable names. An incoming layout id is first turned into a local
 * number from 1 to 20 through layoutIds. Next, the root view's tag is checked against the one tag
 * that layout expects, and only then is the binding built. Ids missing from the table give null,
 * which leaves them to other mappers such as those from collectDependencies. The static tables
 * layoutIds, tagIds and brNames are filled once at class load and are only read afterwards.
 */
package dorberel.insight;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import dorberel.insight.databinding.ButtonListBinding;
import dorberel.insight.databinding.ButtonPairAltBinding;
import dorberel.insight.databinding.ButtonPairBinding;
import dorberel.insight.databinding.FormBinding;
import dorberel.insight.databinding.FrameBinding;
import dorberel.insight.databinding.HomeBindingImpl;
import dorberel.insight.databinding.ItemSortSelectorBindingImpl;
import dorberel.insight.databinding.ItemTierBindingImpl;
import dorberel.insight.databinding.ItemTopMerchantFilterSelectorBindingImpl;
import dorberel.insight.databinding.MainBindingImpl;
import dorberel.insight.databinding.MerchantBinding;
import dorberel.insight.databinding.MerchantDetailBindingImpl;
import dorberel.insight.databinding.MerchantListBindingImpl;
import dorberel.insight.databinding.MerchantPagerBinding;
import dorberel.insight.databinding.RelativeBinding;
import dorberel.insight.databinding.StoreBindingImpl;
import dorberel.insight.databinding.StoreDetailBinding;
import dorberel.insight.databinding.StoreTabsBinding;
import dorberel.insight.databinding.TopMerchantFragmentBindingImpl;
import dorberel.insight.databinding.TopMerchantItemBinding;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because layoutIds.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as a layout that is not this module's.
   */
  private static final int LAYOUT_ACTIVITYAMHOME = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYMERCHANTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYMERCHANTLIST = 4;

  private static final int LAYOUT_ACTIVITYMERCHANTPERFORMANCE = 5;

  private static final int LAYOUT_ACTIVITYSTOREHOME = 6;

  private static final int LAYOUT_ACTIVITYSTORELIST = 7;

  private static final int LAYOUT_ACTIVITYSTOREPERFORMANCE = 8;

  private static final int LAYOUT_BOTTOMSHEETMERCHANTFILTER = 9;

  private static final int LAYOUT_BOTTOMSHEETMERCHANTSORT = 10;

  private static final int LAYOUT_BOTTOMSHEETTOPMERCHANTFILTER = 11;

  private static final int LAYOUT_ITEMFILTERSELECTOR = 12;

  private static final int LAYOUT_ITEMMERCHANT = 13;

  private static final int LAYOUT_ITEMSORTSELECTOR = 14;

  private static final int LAYOUT_ITEMSTORE = 15;

  private static final int LAYOUT_ITEMTIER = 16;

  private static final int LAYOUT_ITEMTOPMERCHANT = 17;

  private static final int LAYOUT_ITEMTOPMERCHANTFILTERSELECTOR = 18;

  private static final int LAYOUT_TOPMERCHANTFRAGMENT = 19;

  private static final int LAYOUT_WEBVIEWFRAGMENT = 20;

  /**
   * Maps each layout id from LayoutIds to its local number, with a starting capacity of one slot
   * per layout. A new layout needs an entry here, a case in getDataBinder and a tag in tagIds, or
   * those lookups won't know it.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Static initialisers run in textual order, so this block has to stay below the layoutIds
    // declaration it fills.
    layoutIds.put(LayoutIds.activity_am_home, LAYOUT_ACTIVITYAMHOME);
    layoutIds.put(LayoutIds.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    layoutIds.put(LayoutIds.activity_merchant_detail, LAYOUT_ACTIVITYMERCHANTDETAIL);
    layoutIds.put(LayoutIds.activity_merchant_list, LAYOUT_ACTIVITYMERCHANTLIST);
    layoutIds.put(LayoutIds.activity_merchant_performance, LAYOUT_ACTIVITYMERCHANTPERFORMANCE);
    layoutIds.put(LayoutIds.activity_store_home, LAYOUT_ACTIVITYSTOREHOME);
    layoutIds.put(LayoutIds.activity_store_list, LAYOUT_ACTIVITYSTORELIST);
    layoutIds.put(LayoutIds.activity_store_performance, LAYOUT_ACTIVITYSTOREPERFORMANCE);
    layoutIds.put(LayoutIds.bottomsheet_merchant_filter, LAYOUT_BOTTOMSHEETMERCHANTFILTER);
    layoutIds.put(LayoutIds.bottomsheet_merchant_sort, LAYOUT_BOTTOMSHEETMERCHANTSORT);
    layoutIds.put(LayoutIds.bottomsheet_top_merchant_filter, LAYOUT_BOTTOMSHEETTOPMERCHANTFILTER);
    layoutIds.put(LayoutIds.item_filter_selector, LAYOUT_ITEMFILTERSELECTOR);
    layoutIds.put(LayoutIds.item_merchant, LAYOUT_ITEMMERCHANT);
    layoutIds.put(LayoutIds.item_sort_selector, LAYOUT_ITEMSORTSELECTOR);
    layoutIds.put(LayoutIds.item_store, LAYOUT_ITEMSTORE);
    layoutIds.put(LayoutIds.item_tier, LAYOUT_ITEMTIER);
    layoutIds.put(LayoutIds.item_top_merchant, LAYOUT_ITEMTOPMERCHANT);
    layoutIds.put(LayoutIds.item_top_merchant_filter_selector, LAYOUT_ITEMTOPMERCHANTFILTERSELECTOR);
    layoutIds.put(LayoutIds.top_merchant_fragment, LAYOUT_TOPMERCHANTFRAGMENT);
    layoutIds.put(LayoutIds.webview_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dorberel.base.DataBinderMapperImpl());
    result.add(new dorberel.common.DataBinderMapperImpl());
    result.add(new dorberel.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // Worked example: LayoutIds.item_tier maps to 16, which selects the LAYOUT_ITEMTIER case,
    // while any id outside the table comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A foreign layout id fails this test, skips the tag check entirely and reaches the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged root fails with RuntimeException for
      // every layout here rather than with the per-layout IllegalArgumentException.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, because each value stored in layoutIds, 1 to 20, has a case
      // that either returns or throws.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names, and this switch is the only place that
        // pairs them. For example, activity_am_home pairs with HomeBindingImpl and
        // item_sort_selector pairs with ItemSortSelectorBindingImpl.
        case  LAYOUT_ACTIVITYAMHOME: {
          // The match must be exact, and equals is called on the literal, so a tag that isn't that
          // String fails the test and reaches the exception. Every later case follows this pattern
          // with its own tag.
          if("layout/activity_am_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          // The message includes the received tag, so a mismatched root view reports what it
          // actually carried.
          throw new IllegalArgumentException("The tag for activity_am_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTDETAIL: {
          if("layout/activity_merchant_detail_0".equals(tag)) {
            return new MerchantDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTLIST: {
          if("layout/activity_merchant_list_0".equals(tag)) {
            return new MerchantListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANTPERFORMANCE: {
          if("layout/activity_merchant_performance_0".equals(tag)) {
            return new MerchantPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchant_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREHOME: {
          if("layout/activity_store_home_0".equals(tag)) {
            return new StoreDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORELIST: {
          if("layout/activity_store_list_0".equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREPERFORMANCE: {
          if("layout/activity_store_performance_0".equals(tag)) {
            return new StoreTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_performance is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMERCHANTFILTER: {
          if("layout/bottomsheet_merchant_filter_0".equals(tag)) {
            return new ButtonPairBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_merchant_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMERCHANTSORT: {
          if("layout/bottomsheet_merchant_sort_0".equals(tag)) {
            return new ButtonPairAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_merchant_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTOPMERCHANTFILTER: {
          if("layout/bottomsheet_top_merchant_filter_0".equals(tag)) {
            return new ButtonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_top_merchant_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSELECTOR: {
          if("layout/item_filter_selector_0".equals(tag)) {
            return new RelativeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANT: {
          if("layout/item_merchant_0".equals(tag)) {
            return new MerchantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTSELECTOR: {
          if("layout/item_sort_selector_0".equals(tag)) {
            return new ItemSortSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if("layout/item_store_0".equals(tag)) {
            return new StoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIER: {
          if("layout/item_tier_0".equals(tag)) {
            return new ItemTierBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tier is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPMERCHANT: {
          if("layout/item_top_merchant_0".equals(tag)) {
            return new TopMerchantItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPMERCHANTFILTERSELECTOR: {
          if("layout/item_top_merchant_filter_selector_0".equals(tag)) {
            return new ItemTopMerchantFilterSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_top_merchant_filter_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPMERCHANTFRAGMENT: {
          if("layout/top_merchant_fragment_0".equals(tag)) {
            return new TopMerchantFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for top_merchant_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if("layout/webview_fragment_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId, since every case above returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returning early on a null or empty array means the index views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null there throws just as in the single-view
      // overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root view's tag "layout/<name>_0", or 0 for a layout of another module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a lookup. The null check on id matters because tagIds.get
    // returns null for an unknown tag, and unboxing that would throw NullPointerException. For
    // example, "layout/item_tier_0" gives LayoutIds.item_tier, while "layout/item_tier_1" gives 0.
    Integer id = tag == null ? null : tagIds.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * The name of a BindingKeys variable id, or null for an id these bindings don't use.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and key 0 resolves to "_all".
    return brNames.get(localId);
  }

  /**
   * Keyed by the same exact tag strings that getDataBinder compares against. A tag changed in one
   * place must change in the other, or getLayoutId and getDataBinder will disagree about the same
   * view.
   */
  private static final java.util.HashMap<String, Integer> tagIds = new java.util.HashMap<String, Integer>(20);

  /**
   * Holds eight names: "_all" at key 0 plus one for each BindingKeys field registered below.
   */
  private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(8);

  static {
    // Each tag maps back to the LayoutIds value that layoutIds maps forward. So getLayoutId on a
    // tag, then getDataBinder with the result, reaches the case that expects that same tag.
    tagIds.put("layout/activity_am_home_0", LayoutIds.activity_am_home);
    tagIds.put("layout/activity_dashboard_0", LayoutIds.activity_dashboard);
    tagIds.put("layout/activity_merchant_detail_0", LayoutIds.activity_merchant_detail);
    tagIds.put("layout/activity_merchant_list_0", LayoutIds.activity_merchant_list);
    tagIds.put("layout/activity_merchant_performance_0", LayoutIds.activity_merchant_performance);
    tagIds.put("layout/activity_store_home_0", LayoutIds.activity_store_home);
    tagIds.put("layout/activity_store_list_0", LayoutIds.activity_store_list);
    tagIds.put("layout/activity_store_performance_0", LayoutIds.activity_store_performance);
    tagIds.put("layout/bottomsheet_merchant_filter_0", LayoutIds.bottomsheet_merchant_filter);
    tagIds.put("layout/bottomsheet_merchant_sort_0", LayoutIds.bottomsheet_merchant_sort);
    tagIds.put("layout/bottomsheet_top_merchant_filter_0", LayoutIds.bottomsheet_top_merchant_filter);
    tagIds.put("layout/item_filter_selector_0", LayoutIds.item_filter_selector);
    tagIds.put("layout/item_merchant_0", LayoutIds.item_merchant);
    tagIds.put("layout/item_sort_selector_0", LayoutIds.item_sort_selector);
    tagIds.put("layout/item_store_0", LayoutIds.item_store);
    tagIds.put("layout/item_tier_0", LayoutIds.item_tier);
    tagIds.put("layout/item_top_merchant_0", LayoutIds.item_top_merchant);
    tagIds.put("layout/item_top_merchant_filter_selector_0", LayoutIds.item_top_merchant_filter_selector);
    tagIds.put("layout/top_merchant_fragment_0", LayoutIds.top_merchant_fragment);
    tagIds.put("layout/webview_fragment_0", LayoutIds.webview_fragment);
    // Key 0 is set by hand, and the rest come from BindingKeys. Those ids must differ from 0 and
    // from each other, or a later put overwrites an earlier name.
    brNames.put(0, "_all");
    brNames.put(BindingKeys.loading, "loading");
    brNames.put(BindingKeys.merchant, "merchant");
    brNames.put(BindingKeys.store, "store");
    brNames.put(BindingKeys.summary, "summary");
    brNames.put(BindingKeys.tier, "tier");
    brNames.put(BindingKeys.topMerchant, "topMerchant");
    brNames.put(BindingKeys.viewModel, "viewModel");
  }
}
