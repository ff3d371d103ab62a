/*
 * Immutable value for one tracked event: its name, string attributes and time.
 */
package app.event

data class TrackEvent(
  val name: String,
  val attributes: Map<String, String>,
  val time: Long
)
