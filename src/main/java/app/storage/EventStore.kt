/*
 * Declares storage of events grouped into batches, with lookup and removal of the oldest batch.
 */
package app.storage

import app.model.Batch
import app.model.Event

internal interface EventStore {
    fun insertEvent(event: Event, batchId: Long)
    fun insertBatch(batch: Batch)
    fun deleteBatch(batchId: Long): Int
    fun getOldestBatchId(): Long?
    fun getOldestBatch(): Batch?
}
