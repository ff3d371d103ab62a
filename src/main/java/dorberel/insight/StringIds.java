/*
 * Gathers Android string resource ids from R.string into int constants, so insight screens refer
 * to their texts through these names instead of the resource names.
 */
package dorberel.insight;

/**
 * String ids of the insight screens.
 */
public final class StringIds {
    /**
     * Points at the general cannot_proceed resource rather than an insight-prefixed one, so
     * editing that text changes every place that uses it.
     */
    public static final int errorTitle = R.string.cannot_proceed;
    public static final int errorMessage = R.string.insight_error_message;
    public static final int loadingMessage = R.string.loading;
    public static final int merchantErrorTitle = R.string.insight_merchant_error_title;
    public static final int merchantLegalEntity = R.string.insight_merchant_legal_entity;
    public static final int merchantStoresCount = R.string.insight_merchant_stores_count;
    public static final int noAppAvailable = R.string.no_app_to_handle;
    public static final int tab_statistics = R.string.insight_tab_statistics;
    public static final int tab_top_merchants = R.string.insight_tab_top_merchants;
    public static final int tierLabel = R.string.insight_tier_label;
}
