/*
 * Stores events and their batches in two SQLite tables, with each event linked to a batch by
 * batch_id and its attributes kept as JSON in a data column. An insert that hits a full disk drops
 * the oldest batch by timestamp and retries once. Reads rebuild the oldest batch with its events.
 * Most public methods log failures and return a neutral value instead of throwing.
 */
package app.storage

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteFullException
import android.provider.BaseColumns
import app.logging.Scribe
import app.model.Batch
import app.model.Event
import app.scribe.LogLevel
import java.util.UUID

internal class SqliteEventStore(
    private val sqliteHelper: ScribeDatabaseHelper
) : EventStore {

    private val database by lazy {
        sqliteHelper.readableDatabase
    }

    /**
     * Returns Unit whether the insert succeeded, was retried or failed, and failures are only
     * logged.
     */
    override fun insertEvent(event: Event, batchId: Long) = try {
        val values = ContentValues()

        values.put("name", event.getEventName())
        values.put("timestamp", event.getTimestamp())
        values.put("batch_id", batchId)
        values.put("data", JsonConverter.mapToJson(event.getAttributeMap()))

        try {
            database.insertOrThrow("events", null, values)
        } catch (e: SQLiteFullException) {
            // A full disk triggers one retry after the oldest batch is dropped, unless that is the
            // event's own batch.
            retryInsertAfterDrop(values, "events", batchId)
        }

        Unit // Statement-like
    } catch (e: Exception) {
        Scribe.log("MCD", "Cannot insert new event! Batch id = ${batchId}", e, true)
    }

    /**
     * On success batch.id becomes the new row id; if the retry also fails, it keeps its previous
     * value.
     */
    override fun insertBatch(batch: Batch) = try {
        val values = ContentValues()

        values.put("timestamp", batch.timestamp)
        values.put("uuid", batch.uuid.toString())

        try {
            batch.id = database.insertOrThrow("batches", null, values)

            Scribe.debug("Inserted new batchId: ${batch.id}, ThreadId: ${Thread.currentThread().id}")
        } catch (e: SQLiteFullException) {
            // No batch is protected from the drop here, since this batch has no row yet.
            retryInsertAfterDrop(values, "batches")?.let { batch.id = it }
        }

        Unit
    } catch (e: Exception) {
        Scribe.log("MCD", "Cannot insert new batch!", e, true)
    }

    /**
     * The result is the number of batch rows deleted (0 or 1), plus the events counted for that
     * batch beforehand, but only when debug logging is on. For example, 4 events give 5 with debug
     * on and 1 with it off, and any error gives 0.
     */
    override fun deleteBatch(batchId: Long) = try {
        var removedCount = 0L

        // count only if debug is enabled
        if (Scribe.isEnabled(LogLevel.DEBUG)) {
            removedCount = DatabaseUtils.longForQuery(database, "Select count(1) from events where batch_id = $batchId", null)
        }

        removedCount += database.delete(
            "batches",
            "${BaseColumns._ID} = $batchId",
            null
        )

        Scribe.debug("Dropped batchId: ${batchId}; Dropped records: $removedCount, ThreadId: ${Thread.currentThread().id}")

        removedCount.toInt()
    } catch (e: Exception) {
        Scribe.log("MCD", "dropBatchEvents error!", e, true)
        0
    }

    /**
     * Null when there are no batches or on any error; otherwise the oldest batch with its events
     * filled in.
     */
    override fun getOldestBatch(): Batch? = try {
        getOldestBatchOrNull()?.let {
            it.events = getEventsForBatch(it.id)
            it
        }
    } catch (e: Exception) {
        Scribe.log("MCD", "getOldestBatch error!", e, true)
        null
    }

    /**
     * Unlike the other reads, query or UUID errors here reach the caller.
     */
    override fun getOldestBatchId() = getOldestBatchOrNull()?.id

    /**
     * Drops at most one batch, never keptBatchId, and retries once, returning the new row id; a
     * second failure is logged, not thrown, the values are lost and null is returned.
     */
    private fun retryInsertAfterDrop(values: ContentValues, tableName: String, keptBatchId: Long? = null) = try {
        Scribe.debug("dropOldestAndTryInsertAgain: $values")

        // Drop oldest batch then retry once.
        getOldestBatchOrNull()?.takeIf { it.id != keptBatchId }?.let { deleteBatch(it.id) }
        database.insertOrThrow(tableName, null, values)
    } catch (e: Exception) {
        Scribe.log("MCD", "dropOldestAndTryInsertAgain error!", e, true)
        null
    }

    /**
     * Reads only the row with the smallest timestamp, and the returned batch has no events loaded.
     */
    private fun getOldestBatchOrNull(): Batch? {
        return database.query(
            "batches",
            arrayOf(BaseColumns._ID, "uuid", "timestamp"),
            null,
            null,
            null,
            null,
            "timestamp ASC",
            "1"
        ).use { cursor ->
            if (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // A stored uuid that is not a valid UUID throws IllegalArgumentException to the
                // caller.
                val uuid = UUID.fromString(cursor.getString(1))
                val timestamp = cursor.getLong(2)

                Batch(id, timestamp, uuid)
            } else {
                null
            }
        }
    }

    /**
     * With no ORDER BY, events come back in whatever order SQLite returns.
     */
    private fun getEventsForBatch(batchId: Long): List<Event> {
        return database.query(
            "events",
            arrayOf(
                "name",
                "timestamp",
                "data"
            ),
            "batch_id = $batchId",
            null,
            null,
            null,
            null
        ).use { cursor ->
            ArrayList<Event>(cursor.count).apply {
                val indexName = cursor.getColumnIndexOrThrow("name")
                val indexData = cursor.getColumnIndexOrThrow("data")
                val indexTimestamp = cursor.getColumnIndexOrThrow("timestamp")

                while (cursor.moveToNext()) {
                    val name = cursor.getString(indexName)
                    val data = cursor.getString(indexData)
                    // Malformed data gives an empty or partial attribute map rather than failing
                    // the read.
                    val dataMap = JsonConverter.parseStringMap(data)
                    val timestamp = cursor.getLong(indexTimestamp)

                    add(Event(name, timestamp, dataMap))
                }
            }
        }
    }

}
