package kudo.mex.app.device;

import java.util.Locale;

public final class NumberUtils {
    private static Locale LOCALE = new Locale("in", "ID");

    /**
     * Values within ±0.001, bounds included, count as zero. For example, 0.0005 is treated as
     * zero.
     */
    public static boolean isZero(double value) {
        return value >= -0.001 && value <= 0.001;
    }
}
