/*
 * Copies each layout resource id from R into a static field of the same name, listed in
 * alphabetical order; the class only holds these values and has no behaviour.
 */
package dorberel.insight;

/**
 * Layout ids of the insight screens, one per layout that DataBinderMapperImpl maps.
 */
public final class LayoutIds {
    /**
     * Each value is R's id, so renaming or removing a layout resource without changing its field
     * here stops this class from compiling.
     */
    public static final int activity_am_home = R.layout.activity_am_home;
    public static final int activity_dashboard = R.layout.activity_dashboard;
    public static final int activity_merchant_detail = R.layout.activity_merchant_detail;
    public static final int activity_merchant_list = R.layout.activity_merchant_list;
    public static final int activity_merchant_performance = R.layout.activity_merchant_performance;
    public static final int activity_store_home = R.layout.activity_store_home;
    public static final int activity_store_list = R.layout.activity_store_list;
    public static final int activity_store_performance = R.layout.activity_store_performance;
    /**
     * Keep new entries in alphabetical position so the list stays easy to compare with R.layout.
     */
    public static final int bottomsheet_merchant_filter = R.layout.bottomsheet_merchant_filter;
    public static final int bottomsheet_merchant_sort = R.layout.bottomsheet_merchant_sort;
    public static final int bottomsheet_top_merchant_filter = R.layout.bottomsheet_top_merchant_filter;
    public static final int item_filter_selector = R.layout.item_filter_selector;
    public static final int item_merchant = R.layout.item_merchant;
    public static final int item_sort_selector = R.layout.item_sort_selector;
    public static final int item_store = R.layout.item_store;
    public static final int item_tier = R.layout.item_tier;
    public static final int item_top_merchant = R.layout.item_top_merchant;
    public static final int item_top_merchant_filter_selector = R.layout.item_top_merchant_filter_selector;
    /**
     * Fields are public static final, so any class can read them without creating an instance.
     */
    public static final int top_merchant_fragment = R.layout.top_merchant_fragment;
    public static final int webview_fragment = R.layout.webview_fragment;
}
