/*
 * Maps a dpi value to a bucket name using inclusive upper bounds, e.g. 160 gives "mdpi", 480 gives
 * "xxhdpi", and anything above 500 gives "xxxhdpi".
 */
package scribe.attributes

class ScreenDensity {

    companion object {

        fun getDensityBucket(densityDpi: Int): String {
            return when {
                densityDpi <= 140 -> "ldpi"
                densityDpi <= 180 -> "mdpi"
                densityDpi <= 260 -> "hdpi"
                densityDpi <= 340 -> "xhdpi"
                densityDpi <= 500 -> "xxhdpi"
                else -> "xxxhdpi"
            }
        }
    }
}
