/*
 * Groups events under a row id, a timestamp and a random UUID; id is -1 until stored.
 */
package app.model

import java.util.UUID
import kotlin.math.max

internal data class Batch(
    var id: Long = -1L,
    var timestamp: Long = 0,
    val uuid: UUID = UUID.randomUUID(),
    var events: List<Event> = emptyList()
) {
    /**
     * Never negative: 3 events give 2, and no events give 0.
     */
    val lastIndex get() = max(events.size - 1, 0)

    val isEmpty get() = events.isEmpty()
}
