package app.dispatch

import app.event.TrackEvent
import app.logging.TimeService
import app.model.Batch
import app.model.Event
import app.scribe.events.EventManager
import app.scribe.experiments.VariableDefiner
import app.variable.Variable
import app.variable.VariableObserver
import org.junit.Assert.assertEquals
import org.junit.Test

class BatchLifetimeStreamTest {
    private val now = 10_000_000L

    @Test
    fun emptyAndExpiredBatchesAreDroppedUntilOneIsSendable() {
        val event = listOf(Event("x", now, emptyMap()))
        val store = Batches(mutableListOf(
            Batch(1, now), Batch(2, now - 3_600_001, events = event), Batch(3, now - 3_600_000, events = event)))
        // The server's limit of 10 minutes is raised to the 1 hour minimum.
        val limit = object : VariableDefiner {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> defineVariable(name: String, defaultValue: T, persist: Boolean): Variable<T> =
                object : Variable<T> {
                    override val value = 600_000L as T
                    override fun addObserver(observer: VariableObserver<T>) {}
                }
        }
        val clock = object : TimeService {
            override fun getWallTimeMillis() = now
            override fun getElapsedMillis() = now
        }
        val stream = BatchLifetimeStream(limit, clock)
        stream.initForClient("sampleclient")

        assertEquals(3L, stream.pollBatch(store)!!.id)
        assertEquals(listOf(1L, 2L), store.dropped)
    }

    private class Batches(val batches: MutableList<Batch>) : EventManager {
        val dropped = mutableListOf<Long>()
        override val lastTrackEvent: TrackEvent? = null
        override fun getNextBatchToSend() = batches.firstOrNull()
        override fun dropBatch(batchId: Long) {
            dropped.add(batchId)
            batches.removeAll { it.id == batchId }
        }
        override fun onConfigReceived(config: String) = throw UnsupportedOperationException()
        override fun hasPendingEvents() = throw UnsupportedOperationException()
        override fun createLogEvent(logName: String, msg: String?, time: Long) = throw UnsupportedOperationException()
        override fun processTrackEvent(trackEvent: TrackEvent) = throw UnsupportedOperationException()
        override fun createPingEvent() = throw UnsupportedOperationException()
        override fun createBatch() = throw UnsupportedOperationException()
    }
}
