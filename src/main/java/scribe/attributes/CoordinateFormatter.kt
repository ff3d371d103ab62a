package scribe.attributes

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * At most six fraction digits with trailing zeros dropped: (1.25, 103.1234567) gives
 * "1.25,103.123457".
 */
private val format = DecimalFormat("#.######").apply {
    // always use '.' as decimal separator, independent of the default locale
    decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH).apply {
        decimalSeparator = '.'
    }
}

fun formatCoordinates(lat: Double, lon: Double): String {
    return format.format(lat) + "," + format.format(lon)
}
