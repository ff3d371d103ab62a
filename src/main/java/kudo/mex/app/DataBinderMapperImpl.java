/*
 * Maps this module's data-binding layouts to their binding classes. A static SparseIntArray turns
 * each R.layout id into a local constant from 1 to 15. getDataBinder switches on that constant,
 * checks that the root view's tag equals "layout/<name>_0", and constructs the matching binding.
 * getLayoutId runs the reverse path, from tag to R.layout id, through a HashMap.
 * collectDependencies supplies the mappers of the other modules whose layouts this one does not
 * know. Both tables are filled once at class initialization and only read afterwards.
 */
package kudo.mex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These constants are local indices, not R.layout values. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 must mean "not this module".
   */
  private static final int LAYOUT_ACTIVITYCAMERASCREEN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPHOTOLIST = 3;

  private static final int LAYOUT_ACTIVITYSCANNER = 4;

  private static final int LAYOUT_ACTIVITYSCANNERLINKAGE = 5;

  private static final int LAYOUT_ACTIVITYSCANNERSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYSTICKERSTOREDETAIL = 8;

  private static final int LAYOUT_ACTIVITYSUCCESSPAGE = 9;

  private static final int LAYOUT_CAMERACONTROL = 10;

  private static final int LAYOUT_FRAGMENTACCOUNT = 11;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 12;

  private static final int LAYOUT_ITEMMAINMENU = 13;

  private static final int LAYOUT_ITEMSTICKERMERCHANT = 14;

  private static final int LAYOUT_VIEWTOOLBAR = 15;

  /**
   * Holds one entry per layout of this module, keyed by R.layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Every value put here needs a matching case in getDataBinder and a tag entry in
    // LAYOUT_IDS_BY_TAG. A layout added to only one of the three tables is either ignored or fails
    // its lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_camera_screen, LAYOUT_ACTIVITYCAMERASCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_photo_list, LAYOUT_ACTIVITYPHOTOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_scanner_linkage, LAYOUT_ACTIVITYSCANNERLINKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_scanner_search, LAYOUT_ACTIVITYSCANNERSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_sticker_store_detail, LAYOUT_ACTIVITYSTICKERSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.activity_success_page, LAYOUT_ACTIVITYSUCCESSPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.camera_control, LAYOUT_CAMERACONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.item_main_menu, LAYOUT_ITEMMAINMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.item_sticker_merchant, LAYOUT_ITEMSTICKERMERCHANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(kudo.mex.app.R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below: the base adapters and the four dorberel
    // modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dorberel.base.DataBinderMapperImpl());
    result.add(new dorberel.common.DataBinderMapperImpl());
    result.add(new dorberel.insight.DataBinderMapperImpl());
    result.add(new dorberel.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id of another module is absent, so this yields 0, the branch is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the root belongs to. A view with no tag at all
      // cannot be matched, so it throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAMERASCREEN: {
          // For example, R.layout.activity_camera_screen maps to constant 1. A root tagged
          // "layout/activity_camera_screen_0" yields CameraFragmentBindingImpl, while any other
          // tag value throws IllegalArgumentException and reports the tag received.
          if("layout/activity_camera_screen_0".equals(tag)) {
            return new kudo.mex.app.binding.CameraFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new kudo.mex.app.binding.MainActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOLIST: {
          if("layout/activity_photo_list_0".equals(tag)) {
            return new kudo.mex.app.binding.PhotoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if("layout/activity_scanner_0".equals(tag)) {
            return new kudo.mex.app.binding.ScannerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNERLINKAGE: {
          if("layout/activity_scanner_linkage_0".equals(tag)) {
            return new kudo.mex.app.binding.ScannerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner_linkage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNERSEARCH: {
          if("layout/activity_scanner_search_0".equals(tag)) {
            return new kudo.mex.app.binding.ScannerLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new kudo.mex.app.binding.SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTICKERSTOREDETAIL: {
          if("layout/activity_sticker_store_detail_0".equals(tag)) {
            return new kudo.mex.app.binding.StoreDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sticker_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUCCESSPAGE: {
          if("layout/activity_success_page_0".equals(tag)) {
            return new kudo.mex.app.binding.SubmitSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_success_page is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERACONTROL: {
          if("layout/camera_control_0".equals(tag)) {
            return new kudo.mex.app.binding.CameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if("layout/fragment_account_0".equals(tag)) {
            return new kudo.mex.app.binding.ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if("layout/fragment_dashboard_0".equals(tag)) {
            return new kudo.mex.app.binding.DashboardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINMENU: {
          if("layout/item_main_menu_0".equals(tag)) {
            return new kudo.mex.app.binding.MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKERMERCHANT: {
          if("layout/item_sticker_merchant_0".equals(tag)) {
            return new kudo.mex.app.binding.MerchantInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if("layout/view_toolbar_0".equals(tag)) {
            return new kudo.mex.app.binding.ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Every constant from 1 to 15 either returns or throws above, so null comes back only for
    // layout ids missing from the lookup.
    return null;
  }

  /** The root tag each layout of this module carries, to its layout id. */
  private static final java.util.HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new java.util.HashMap<>(15);

  static {
    // Each tag string here must equal the one getDataBinder compares for the same layout, so both
    // lookups agree.
    LAYOUT_IDS_BY_TAG.put("layout/activity_camera_screen_0", kudo.mex.app.R.layout.activity_camera_screen);
    LAYOUT_IDS_BY_TAG.put("layout/activity_main_0", kudo.mex.app.R.layout.activity_main);
    LAYOUT_IDS_BY_TAG.put("layout/activity_photo_list_0", kudo.mex.app.R.layout.activity_photo_list);
    LAYOUT_IDS_BY_TAG.put("layout/activity_scanner_0", kudo.mex.app.R.layout.activity_scanner);
    LAYOUT_IDS_BY_TAG.put("layout/activity_scanner_linkage_0", kudo.mex.app.R.layout.activity_scanner_linkage);
    LAYOUT_IDS_BY_TAG.put("layout/activity_scanner_search_0", kudo.mex.app.R.layout.activity_scanner_search);
    LAYOUT_IDS_BY_TAG.put("layout/activity_splash_0", kudo.mex.app.R.layout.activity_splash);
    LAYOUT_IDS_BY_TAG.put("layout/activity_sticker_store_detail_0", kudo.mex.app.R.layout.activity_sticker_store_detail);
    LAYOUT_IDS_BY_TAG.put("layout/activity_success_page_0", kudo.mex.app.R.layout.activity_success_page);
    LAYOUT_IDS_BY_TAG.put("layout/camera_control_0", kudo.mex.app.R.layout.camera_control);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_account_0", kudo.mex.app.R.layout.fragment_account);
    LAYOUT_IDS_BY_TAG.put("layout/fragment_dashboard_0", kudo.mex.app.R.layout.fragment_dashboard);
    LAYOUT_IDS_BY_TAG.put("layout/item_main_menu_0", kudo.mex.app.R.layout.item_main_menu);
    LAYOUT_IDS_BY_TAG.put("layout/item_sticker_merchant_0", kudo.mex.app.R.layout.item_sticker_merchant);
    LAYOUT_IDS_BY_TAG.put("layout/view_toolbar_0", kudo.mex.app.R.layout.view_toolbar);
  }

  /**
   * Resolves a root tag back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag names no layout of this module.
    Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
    // The null check before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module names no binding variable of its own.
    return null;
  }

  /**
   * Handles layouts whose root is several views. The tag is checked on the first view only, and
   * the method returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so it cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a layout of this module, a first view without a tag still throws, matching the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
