/*
 * Turns error and warning reports into events on an EventSink while suppressing repeats of a
 * message within throttleWindow. A most-recent-first list, capped at maxEntries, and a map of
 * last-seen times track recently reported messages. The synchronized report method guards all of
 * this state.
 */
package app.logging

import app.dispatch.EventSink
import app.scribe.AttributeBuilder
import java.io.PrintWriter
import java.io.StringWriter

internal class ThrottledErrorReporter(
  private val timeService: TimeService,
  private val scribeTracker: EventSink,
  private val throttleWindow: Long,
  private val maxEntries: Int,
  private val maxMessageLength: Int = 512
) : ErrorReporter {
  private var lastReportTime = 0L
  private val lastSeen = LinkedHashMap<String, Long>()
  private val recentMessages = mutableListOf<String>()

  @Synchronized
  override fun report(eventName: String, tag: String, message: String, throwable: Throwable?, includeStackTrace: Boolean) {
    val now = timeService.getWallTimeMillis()
    // If nothing was reported for longer than throttleWindow, all history is cleared and the
    // report goes out. Otherwise a new message may evict the oldest entry, and a repeat is skipped
    // if it was last seen within the window. For example, with a window of 1000, a report at 5000
    // followed by the same message at 5600 is skipped.
    val shouldSkip =
      if (now - lastReportTime > throttleWindow) {
        lastSeen.clear()
        recentMessages.clear()
          false
      } else {
          val last = lastSeen.remove(message)
          if (last == null) {
              if (recentMessages.size >= maxEntries) {
                  lastSeen.remove(recentMessages.removeAt(recentMessages.size - 1))
              }
              false
          } else {
              recentMessages.remove(message)
              now - last <= throttleWindow
          }
      }

    // The time is recorded even for skipped reports, so a message repeated continuously stays
    // suppressed.
    lastSeen[message] = now
    lastReportTime = now
    recentMessages.add(0, message)
    if (shouldSkip) {
      return
    }
    val event =
        AttributeBuilder().apply {
          setTag(tag)
          putAttribute("sval", message)
          if (throwable != null) {
            val text = if (includeStackTrace) {
              StringWriter().use { writer ->
                throwable.printStackTrace(PrintWriter(writer))
                // Keeps only the last maxMessageLength characters of the trace.
                writer.buffer.takeLast(maxMessageLength).toString()
              }
            } else {
              throwable.toString()
            }
            putAttribute("log", text)
          }
        }
    scribeTracker.sendEvent(eventName, event)
  }
}
