package dorberel.insight;

/**
 * These are compile-time constants, so callers inline them and must be recompiled after any
 * change.
 */
public final class ResourceIds {
    public static final int idFirst = 2131099762;

    public static final int idSecond = 2131099763;

    public static final int idThird = 2131099765;

    public static final int idFourth = 2131099769;
}
