/*
 * Gathers the drawable ids of six country flags and the country list divider into named constants,
 * so sign-in code can refer to them without reaching into R directly.
 */
package dorberel.login;

import kudo.mex.app.R;

/** Country flags (plain placeholders) and the country list's divider. */
public final class DrawableRes {
    public static final int FLAG_INDONESIA = R.drawable.flag_indonesia;
    public static final int FLAG_SINGAPORE = R.drawable.flag_singapore;
    public static final int FLAG_PHILIPPINES = R.drawable.flag_philippines;
    public static final int FLAG_VIETNAM = R.drawable.flag_vietnam;
    public static final int FLAG_THAILAND = R.drawable.flag_thailand;
    public static final int FLAG_MALAYSIA = R.drawable.flag_malaysia;
    public static final int COUNTRY_DIVIDER = R.drawable.country_divider;

    private DrawableRes() {
    }
}
