/*
 * Copies drawable resource ids from R into static fields, some renamed.
 */
package dorberel.insight;

/**
 * Drawable ids of the insight screens.
 */
public final class AppDrawables {
    public static final int deltaUp = R.drawable.insight_delta_up;
    public static final int deltaDown = R.drawable.insight_delta_down;
    public static final int divider = R.drawable.insight_divider;
    /**
     * ic_back and ic_close differ from their resource names.
     */
    public static final int ic_back = R.drawable.ic_arrow_back;
    public static final int ic_close = R.drawable.ic_cross_black;
}
