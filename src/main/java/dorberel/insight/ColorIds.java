package dorberel.insight;

/**
 * Colour ids of the insight screens.
 */
public final class ColorIds {
    public static final int buttonEnabled = R.color.insight_button_enabled;
    public static final int buttonDisabled = R.color.insight_button_disabled;
}
