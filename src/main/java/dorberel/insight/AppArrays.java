package dorberel.insight;

/**
 * Array ids of the insight screens: the embedded report pages of a merchant and of a store, with
 * their tab titles and tracked state names (same order).
 */
public final class AppArrays {
    public static final int merchant_performance_reports = R.array.merchant_performance_reports;
    public static final int merchant_performance_states = R.array.merchant_performance_states;
    public static final int merchant_performance_tabs = R.array.merchant_performance_tabs;
    public static final int store_performance_reports = R.array.report_pages;
    public static final int store_performance_states = R.array.store_performance_states;
    public static final int store_performance_tabs = R.array.store_performance_tabs;
}
