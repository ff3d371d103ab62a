/*
 * Keeps registered variables in step with the backend and reports their use as events. flush()
 * applies the rate limiter to the registry and posts an initialization task, which defines the
 * client flag, loads stored values and drains queued listeners. It then posts a fetch that
 * requests location and calls the transmitter on the scheduler. Each non-empty response is saved
 * to storage along with its etag, and only a forced update also pushes values into the variables
 * and flushes callbacks. As a VariableListener, this class turns VariableData into sink events:
 * putVariable is gated by isReady and replaceVariable by the rate limiter.
 */
package app.scribe.experiments

import app.dispatch.ScribeSink
import app.experiments.storage.VariableStorage
import app.experiments.storage.VariableStorageHolder
import app.logging.Scribe
import app.logging.TimeService
import app.scheduling.RepeatingTaskScheduler
import app.scribe.AttributeBuilder
import transmitter.TransmitterParameters
import transmitter.VariablesTransmitter
import app.scribe.ScribeConfig
import app.variable.Executable
import app.variable.Resettable
import com.pridatro.scribe.internal.experiments.v2.VariableData
import com.pridatro.scribe.internal.experiments.v2.VariablesResponse
import qos.ratelimit.RateLimiter
import scribe.attributes.AttributeProvider
import scribe.attributes.PatronIdSource
import java.util.concurrent.CopyOnWriteArrayList

internal class VariableManager(
    private val networkManager: VariablesTransmitter,
    private val scheduler: RepeatingTaskScheduler,
    private val environmentService: AttributeProvider,
    val variableStorageFactory: VariableStorageHolder,
    private val sdkStorage: ScribeConfig,
    private val patronIdSource: PatronIdSource,
    private val incomingEventsProcessor: ScribeSink,
    private val rateLimiter: RateLimiter,
    private val variablesKeeper: VariableRegistry,
    private val timeService: TimeService,
) : EventFlusher, VariableListener {

    /**
     * Set to true on the scheduler only after stored values have loaded and before the queued
     * listeners run.
     */
    @Volatile
    private var isInitialized = false
    /**
     * Seeded from the client flag variable during initialization; until then putVariable drops
     * every event.
     */
    var isReady = false
    /**
     * Created on first access; etag reads, saves and clears all share this one instance.
     */
    private val storage: VariableStorage by lazy { variableStorageFactory.getStorage() }
    /**
     * Run once after initialization and then cleared.
     */
    private val listeners = CopyOnWriteArrayList<Executable>()
    /**
     * Flushed only after a forced update has been applied to the variables.
     */
    private val callbacks = CopyOnWriteArrayList<Resettable>()

    /**
     * The callback runs in finally, so it receives the result even when the transmitter or storage
     * throws; httpCode keeps whatever was set before the failure.
     */
    private fun fetchVariables(
        unAuthorizedMode: Boolean,
        forceAllVariablesUpdate: Boolean,
        callback: ((OperationResult) -> Unit)?
    ) {
        val patronId = patronIdSource.patronId
        // True for a null, empty or whitespace-only patron id.
        val patIdDisabled = patronId.isNullOrBlank()
        val result = OperationResult(
            unAuthorizedMode = unAuthorizedMode,
            patIdDisabled = patIdDisabled
        )
        try {
            // The transmitter is skipped only when the push token and the patron id are both
            // missing; either one alone allows the fetch.
            if (!unAuthorizedMode || !patIdDisabled) {
                Scribe.info("run ${if (forceAllVariablesUpdate) "forceAllVariablesUpdate" else "update of local variable storage"}")
                val transmitterParameters = TransmitterParameters(
                    variables = variablesKeeper.variables.keys.toList(),
                    attributes = environmentService.attributes
                )
                val response = networkManager.getVariables(
                    params = transmitterParameters,
                    etag = storage.getContent()
                )
                Scribe.debug("Transmitter returned: $response")
                result.httpCode = response.httpCode
                // A failed, unchanged or errored call yields an empty map, so success is not set
                // and storage is left untouched.
                if (response.variableDataMap.isNotEmpty()) {
                    result.success = true
                    writeToStorage(response)
                    // Without the force flag, fresh data only reaches storage and the variables
                    // keep their current values.
                    if (forceAllVariablesUpdate) {
                        applyVariables(response.variableDataMap)
                        for (resettable in this.callbacks) {
                            resettable.flush()
                        }
                    }
                }
            } else {
                Scribe.debug("Is unauthorized mode. PatronusId is not provided. Skip Transmitter call")
            }
        } finally {
            callback?.invoke(result)
        }
    }

    /**
     * A Number becomes a double (Int 3 becomes 3.0), a Boolean is kept as is, and any other value
     * is stored as its string under "sval".
     */
    private fun toEvent(data: VariableData): AttributeBuilder {
        return AttributeBuilder().apply {
            setVariant(data.variantId)
            when (val value = data.value) {
                is Number -> setDoubleValue(value.toDouble())
                is Boolean -> setBooleanValue(value)
                else -> putAttribute("sval", value.toString())
            }
        }
    }


    private fun fetchWithLocation(
        forceAllVariablesUpdate: Boolean,
        callback: ((OperationResult) -> Unit)? = null
    ) {
        // The mode is decided once, before the location request, and the fetch reuses that same
        // value.
        val unAuthorizedMode = sdkStorage.getPushToken().isNullOrBlank()
        environmentService.locationManager.requestLocation(unAuthorizedMode) {
            // The fetch is posted from the location callback, so it runs on the scheduler rather
            // than on the callback's thread.
            scheduler.post { fetchVariables(
                unAuthorizedMode = unAuthorizedMode,
                forceAllVariablesUpdate = forceAllVariablesUpdate,
                callback = callback
            )
            }
        }
    }

    private fun applyVariables(map: Map<String, VariableData>) {
        // The reset comes first, so updates triggered by the new values are not held back by
        // earlier limits.
        rateLimiter.reset()
        for ((key, variable) in variablesKeeper.variables) {
            // A registered variable that is missing from the response gets null.
            variable.onBackendData(map[key])
        }
    }

    private fun loadFromStorage() {
        try {
            for (variable in variablesKeeper.variables.values) {
                variable.loadFromBackend()
            }
        } catch (e: ScribeVariableException) {
            Scribe.log("VARS", "On read from storage error", e)
            storage.clear()
            throw e
        } catch (e2: Exception) {
            Scribe.log("VARS", "Error on load from variable storage", e2)
            storage.clear()
        }
    }

    private fun writeToStorage(response: VariablesResponse) {
        try {
            storage.saveVariables(
                freshMap = response.variableDataMap,
                content = response.etag
            )
        } catch (e: Exception) {
            // Write failures are logged and not thrown, so a forced update still applies the
            // fetched values.
            Scribe.log("VARS", "Error on writing variables to local storage", e, true)
        }
    }

    private fun initialize() {
        // flush posts this task before the fetch task, so a scheduler that runs posts in order
        // loads storage before any fetch.
        scheduler.post {
            val clientFlag = ClientFlag.SetVar.getFlagName(sdkStorage.getClientName())
            // The current isReady is passed as the default value of the flag variable.
            val isSetReady = variablesKeeper.defineVariable(clientFlag, isReady, false)
            isReady = isSetReady.value
            loadFromStorage()
            isInitialized = true
            for (listener in listeners) {
                listener.execute()
            }
            listeners.clear()
        }
    }

    override fun flush() {
        rateLimiter.apply(variablesKeeper)
        initialize()
        scheduler.post {
            fetchWithLocation(false)
        }
    }

    override fun putVariable(varName: String, varData: VariableData) {
        // Events are dropped silently while not ready; nothing is queued.
        if (!isReady) {
            return
        }
        val key = "scribe.set-var.$varName"
        val event = toEvent(varData)
        incomingEventsProcessor.sendEvent(key, event)
    }

    override fun onConversionError(error: String) {
        if (sdkStorage.isDebugMode()) {
            // Outside debug mode, conversion errors are ignored.
            throw ScribeVariableException(error)
        }
    }

    override fun replaceVariable(varName: String, varData: VariableData) {
        // The limit key combines name and variant, for example "price.42"; applyVariables resets
        // it.
        rateLimiter.runIfAllowed("$varName.${varData.variantId}") {
            val key = "scribe_updatevar.$varName"
            val event = toEvent(varData)
            incomingEventsProcessor.sendEvent(key, event)
        }
    }

    override fun getVariableSource(): VariableStorage {
        return storage
    }

}
