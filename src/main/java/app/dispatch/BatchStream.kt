/*
 * Source of sendable batches: set up once per client, then polled repeatedly.
 */
package app.dispatch

import app.model.Batch
import app.scribe.events.EventManager

internal interface BatchStream {
    fun initForClient(clientType: String)
    fun pollBatch(
        eventManager: EventManager
    ): Batch?
}
