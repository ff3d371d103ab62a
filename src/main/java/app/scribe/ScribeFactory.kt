/*
 * Wires the SDK's object graph from an Application and returns it as a ScribeClient. build creates
 * collaborators in dependency order: time, device info and config storage first, then location,
 * event storage, sessions and attribute collection. After those come config parsing, event
 * recording, batching and sending, variable storage and transmission, crash handling and logging.
 * Several instances are shared across subsystems, notably sdkStorage, collector, controlParams,
 * jitter, apiBuilder and the sender. Two links are closed by property assignment after
 * construction because each pair depends on the other. Each call builds new instances, apart from
 * the logger taken from Scribe.getLogger().
 */
package app.scribe

import android.app.Application
import app.logging.ExecutorTaskRunner
import app.logging.LogcatLogger
import app.logging.Scribe
import app.logging.SystemTimeService
import app.logging.ThrottledErrorReporter
import scribe.config.ConfigUpdater
import scribe.config.ControlParametersManager
import scribe.config.JsonConfigParser
import app.crash.CrashManagerImpl
import app.crash.CrashRepositoryImpl
import app.crash.RunStrategyImpl
import scribe.device.AndroidDeviceInfo
import scribe.attributes.AttributeCollector
import app.dispatch.BatchLifetimeStream
import app.dispatch.BatchSender
import app.dispatch.ScribeEventHandler
import qos.config.DefaultQosConfigFactory
import qos.config.JsonQosConfigParser
import qos.config.QosConfigProvider
import qos.ratelimit.StorageVariableLimitSource
import qos.ratelimit.TimedRateLimiter
import app.scribe.events.EventRecorder
import app.storage.ScribeDatabaseHelper
import app.storage.SqliteEventStore
import app.scribe.internal.events.transport.EventTransport
import app.network.HandlerScheduler
import app.network.McdApiProviderImpl
import app.network.McdPayloadSender
import app.network.RetrofitApiBuilder
import app.scheduling.MainThreadExecutor
import app.scheduling.RandomJitterProvider
import app.scheduling.TaskScheduler
import app.scribe.experiments.VariableManager
import app.scribe.experiments.VariableStore
import app.experiments.storage.OldVariableFileReader
import app.experiments.storage.VariableStorageProvider
import transmitter.TransmitterApiProviderImpl
import transmitter.VariablesTransmitterImpl
import com.pridatro.scribe.internal.location.AndroidPlatformLocationSource
import com.pridatro.scribe.internal.location.CachedLocationProvider
import com.pridatro.scribe.internal.location.DefaultAndroidLocationProvider
import com.pridatro.scribe.internal.sessions.LifecycleCallbackRegistrar
import com.pridatro.scribe.internal.sessions.SessionFactoryImpl
import com.pridatro.scribe.internal.sessions.SessionIdGeneratorImpl
import com.pridatro.scribe.internal.sessions.SessionManagerImpl
import com.pridatro.scribe.internal.sessions.SessionStorageImpl
import com.pridatro.scribe.internal.sessions.TickEventProviderImpl
import java.io.File

/**
 * debugMode and config go only to ScribeConfigImpl, and config may be null. stagingMode goes only
 * to VariableStorageProvider.
 */
class ScribeFactory(
    private val application: Application,
    private val debugMode: Boolean,
    private val stagingMode: Boolean,
    private val config : StubHolder?
) {
    fun build(): ScribeClient {
        val time = SystemTimeService()
        val deviceInfo = AndroidDeviceInfo(application)
        val sdkStorage = ScribeConfigImpl(deviceInfo, debugMode, config)


        // Wraps the platform location source in a cache that is given the time service and config
        // storage.
        val locationProvider = CachedLocationProvider(
            time, sdkStorage,
            AndroidPlatformLocationSource(
                DefaultAndroidLocationProvider(application)
            ),
            60000L
        )
        val eventTransport = EventTransport()

        // Evaluates to 10,485,760 as a Long and is handed to the database helper as its storage
        // limit.
        val maxStorageSize = 10 * 1024 * 1024L
        val db = ScribeDatabaseHelper(application, maxStorageSize)
        val eventStore = SqliteEventStore(db)

        val sessionIdGenerator = SessionIdGeneratorImpl()
        val sessionFactory = SessionFactoryImpl(time, sessionIdGenerator)
        val sessionStorage =
            SessionStorageImpl(deviceInfo, sessionFactory)
        val tickEventProvider =
            TickEventProviderImpl(application)

        val lifecycleRegistrar = LifecycleCallbackRegistrar()
        val runOnBackground = ExecutorTaskRunner()
        // Gets both a background task runner and a main-thread executor, along with the same
        // sessionFactory used by sessionStorage.
        val sessionManager =
            SessionManagerImpl(
                sessionStorage, tickEventProvider, lifecycleRegistrar, runOnBackground,
                MainThreadExecutor(
                    application
                ), sessionFactory
            )
        // The collector combines device info, config, location and session data, and is shared by
        // event recording, batch sending and variable management.
        val collector =
            AttributeCollector(deviceInfo, sdkStorage, locationProvider, sessionManager)

        val qosConfigProvider =
            QosConfigProvider(JsonQosConfigParser(), sdkStorage, DefaultQosConfigFactory())
        val controlParams = ControlParametersManager(JsonConfigParser(), sdkStorage)
        val configUpdater =
            ConfigUpdater(sdkStorage, qosConfigProvider, controlParams)
        val eventRecorder: EventRecorder = EventRecorder(
            sdkStorage,
            eventStore,
            time,
            collector,
            configUpdater,
            qosConfigProvider,
            controlParams)
        // SessionManagerImpl is built before EventRecorder because AttributeCollector needs it and
        // EventRecorder needs the collector. The handler is therefore attached here, once
        // eventRecorder exists.
        sessionManager.eventRepository = eventRecorder
        val networkScheduler = HandlerScheduler("Event-Network-Scheduler")
        val apiBuilder =
            RetrofitApiBuilder()
        val mcdApiProvider = McdApiProviderImpl(apiBuilder, sdkStorage)
        val payloadSender = McdPayloadSender(sdkStorage, networkScheduler, mcdApiProvider, 20, 200)
        val jitter = RandomJitterProvider()
        // Both interval lambdas call controlParams.load() each time they run, so the scheduler
        // sees the current batchInterval rather than a value fixed at build time.
        val eventsScheduler =
            TaskScheduler("Event-Scheduler", jitter,
                {controlParams.load().batchInterval},
                {controlParams.load().batchInterval})
        // Shared by BatchLifetimeStream and VariableManager; its variableActions is set only after
        // variableManager exists.
        val variableStore = VariableStore()

        val eventLifetimeStream =
            BatchLifetimeStream(variableStore, time)
        val batchSender = BatchSender(
            eventRecorder, time, eventsScheduler, networkScheduler, payloadSender, eventTransport,
            sdkStorage, collector, deviceInfo, controlParams, eventLifetimeStream
        )
        val sender = ScribeEventHandler(eventRecorder, eventsScheduler, time, batchSender)

        //Storage for variables
        val oldFile = File(
            application.getApplicationContext().getFilesDir(),
            "scribe-vars-versioned.cache"
        )
        val smallFile = File(application.getApplicationContext().getFilesDir(), "scribe-small-vars.cache")
        val bigFile =
            File(application.getApplicationContext().getFilesDir(), "scribe-strings-vars.cache")
        val limitSource = StorageVariableLimitSource(sdkStorage)
        // 2 * 60 * 1000L evaluates to 120,000 and is passed with a limit source backed by config
        // storage.
        val rateLimiter = TimedRateLimiter(2 * 60 * 1000L, limitSource, time)
        val transmitterApiProvider =
            TransmitterApiProviderImpl(apiBuilder, sdkStorage)
        val variablesTransmitter = VariablesTransmitterImpl(transmitterApiProvider, sdkStorage)
        // Same pattern as the event scheduler, but it reads transmitterInterval on each run and
        // shares the same jitter provider.
        val variableScheduler =
            TaskScheduler("Variable-Scheduler", jitter,
                {controlParams.load().transmitterInterval},
                {controlParams.load().transmitterInterval})
        val oldVariableReader =
            OldVariableFileReader()
        val storageProvider: VariableStorageProvider =
            VariableStorageProvider(oldFile, smallFile, bigFile, oldVariableReader, deviceInfo, stagingMode)
        // collector is passed twice. sender is passed so the variable manager can route events
        // through the same handler as the rest of the SDK.
        val variableManager: VariableManager =
            VariableManager(
                variablesTransmitter, variableScheduler, collector, storageProvider,
                sdkStorage, collector,
                sender,
                rateLimiter, variableStore, time
            )
        // Closes the cycle between the store and the manager, which needs the store in its
        // constructor.
        variableStore.variableActions = variableManager
        val strategy = RunStrategyImpl(1000L)
        val crashRepository = CrashRepositoryImpl(deviceInfo)
        // Crash handling reports through the same sender, with a run strategy and a crash
        // repository bound to device info.
        val crashManager =
            CrashManagerImpl(
                time,
                crashRepository,
                sender,
                strategy,
                60000L)

        // The cast throws ClassCastException if the global logger is not a LogcatLogger.
        // Afterwards, error reports go through a throttled reporter that uses the event sender.
        val logger = Scribe.getLogger() as LogcatLogger
        logger.setReporter(ThrottledErrorReporter(time, sender, 1000, 100))

        // sessionManager serves as both the session time manager and the session holder, and
        // eventRecorder is exposed as eventsProvider.
        return ScribeSdk(
            sdkStorage,
            sender,
            variableManager,
            sessionManager,
            collector,
            crashManager,
            sessionManager,
            time,
            eventRecorder,
            batchSender, variableStore
        )
    }
}
