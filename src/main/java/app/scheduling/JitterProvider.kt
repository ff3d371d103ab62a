/*
 * Supplies the delay, in milliseconds, that TaskScheduler waits when resuming with jitter.
 */
package app.scheduling

interface JitterProvider {
  fun nextJitter(): Long
}
