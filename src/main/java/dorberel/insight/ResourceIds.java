package dorberel.insight;

/**
 * Colour ids of the insight screens, pinned in public_insight.xml. These are compile-time
 * constants, so callers inline them and must be recompiled after any change.
 */
public final class ResourceIds {
    public static final int primary = 2131099762;

    public static final int positive = 2131099763;

    public static final int neutral = 2131099765;

    public static final int negative = 2131099769;
}
