/*
 * Treats any value within 0.001 of zero, bounds included, as zero.
 */
package kudo.mex.app.device;

public final class NumberUtils {
    public static boolean isZero(double value) {
        return value >= -0.001 && value <= 0.001;
    }
}
