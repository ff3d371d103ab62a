/*
 * Renders a Double with a fixed number of decimals using the default locale.
 */
package app.logging

internal fun Double.format(digits: Int): String {
  return String.format("%.${digits}f", this)
}
