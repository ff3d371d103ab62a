package app.scribe

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.experiments.storage.FileVariableStorage
import app.logging.Scribe
import app.model.Batch
import app.model.Event
import app.network.RedirectInterceptor
import app.storage.ScribeDatabaseHelper
import app.storage.SqliteEventStore
import com.google.gson.JsonObject
import com.pridatro.scribe.internal.location.LocationSource
import com.pridatro.scribe.internal.location.UserLocation
import dorberel.common.prefs.UserPreferences
import java.io.File
import java.net.URI
import java.util.concurrent.TimeUnit
import kudo.mex.app.AnalyticsTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import okhttp3.OkHttpClient
import okhttp3.Request
import scribe.device.AndroidDeviceInfo
import stub.StubServer
import stub.Tokens

/** The SDK as ScribeFactory builds it, against the stub server on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScribeSdkTest {
    private lateinit var server: StubServer
    private lateinit var app: Application
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty("kudo.backend", server.url())
        app = RuntimeEnvironment.getApplication()
        kudo.mex.app.Screens.giveGpsFix(app)
        token = Tokens.sign(JsonObject().apply { addProperty("exp", System.currentTimeMillis() / 1000 + 3600) })
    }

    @After
    fun tearDown() {
        System.clearProperty("kudo.backend")
        server.stop()
    }

    private fun sdk(crashReport: Boolean = false): ScribeClient =
        ScribeFactory(app, false, false, null).build().apply {
            setPushToken(token)
            initialize("sampleclient", false, crashReport, false)
        }

    private fun prefs() = app.getSharedPreferences("scribe_pref", Context.MODE_PRIVATE)

    private fun received(name: String) =
        server.data.getAsJsonArray("scribe_events").map { it.asJsonObject }.filter { it["name"].asString == name }

    /** Lets the SDK's schedulers, network threads and callbacks run, a second of the clock at a time. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            if (condition()) return
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun screenEventReachesServerInBatchAfterPing() {
        val user = UserPreferences(app).apply { setRole("ACCOUNT_MANAGER"); setGrabId("CNC-20417"); setCountry("Indonesia") }
        val sdk = ScribeFactory(app, false, false, null).build()
        val tracker = AnalyticsTracker(sdk, user)
        tracker.initialize()
        tracker.identifyUser(token, "CNC-20417")
        tracker.trackEvent("LOGIN_SCREEN", "LOGIN")

        waitFor("the event") { received("sampleclient.track.info.LOGIN").isNotEmpty() }
        val event = received("sampleclient.track.info.LOGIN")[0]
        assertEquals(token, event["token"].asString)
        val attributes = event["attributes"].asJsonObject
        assertEquals(listOf("LOGIN_SCREEN", "Indonesia", "ACCOUNT_MANAGER", "CNC-20417"),
            listOf("STATENAME", "COUNTRY", "USER_ROLE", "USER_GRAB_ID").map { attributes[it].asString })
        val batch = server.data.getAsJsonArray("scribe_events").map { it.asJsonObject }
            .filter { it["batch"] == event["batch"] }
        assertEquals("scribe.ping", batch[0]["name"].asString)
        assertEquals(sdk.sessionId, batch[0]["attributes"].asJsonObject["sid"].asString)
        assertEquals("-6.2,106.8", batch[0]["attributes"].asJsonObject["loc"].asString)
    }

    @Test
    fun fullStoreKeepsTheEventsBatchAndNumbersTheNextBatch() {
        val store = SqliteEventStore(ScribeDatabaseHelper(app, 0, "full.sqlite"))
        val first = Batch(timestamp = 1).also { store.insertBatch(it) }
        // 300 events of 4 kB pass the 1 MiB limit; the inserts that find it full fail.
        repeat(300) { store.insertEvent(Event("big", 1, mapOf("log" to "x".repeat(4_000))), first.id) }
        assertEquals(first.id, store.getOldestBatchId())

        // Once the batches' page is full, one insert drops the first batch to make room.
        val next = (2L..200L).map { Batch(timestamp = it).also { batch -> store.insertBatch(batch) } }
        assertEquals(listOf<Batch>(), next.filter { it.id == -1L })
    }

    @Test
    fun redirectWithinTheServerIsFollowed() {
        server.route("GET", "/moved") { StubServer.Reply.json(302, "moved").apply { headers["Location"] = server.url() + "here" } }
        server.route("GET", "/here") { StubServer.Reply.ok("here") }
        val client = OkHttpClient.Builder().followRedirects(false)
            .addInterceptor(RedirectInterceptor(setOf(URI(server.url()).host))).build()
        client.newCall(Request.Builder().url(server.url() + "moved").build()).execute().use { assertEquals(200, it.code()) }
    }

    @Test
    fun serverConfigSetsQos() {
        server.data.getAsJsonObject("scribe_config").getAsJsonObject("qos").addProperty("track.info.HIDDEN", 0)
        val sdk = sdk()
        sdk.trackEvent("info.FIRST", null)
        waitFor("the config") { prefs().getString("cf", null) != null }

        sdk.trackEvent("info.HIDDEN", null)
        sdk.trackEvent("info.SHOWN", null)
        waitFor("the event after the config") { received("sampleclient.track.info.SHOWN").isNotEmpty() }
        assertTrue(received("sampleclient.track.info.HIDDEN").isEmpty())
    }

    @Test
    fun clearedConfigAndLocationStayCleared() {
        ScribeConfigImpl(AndroidDeviceInfo(app), false, null).apply {
            setCfToken("{}"); setUserLocation(UserLocation(LocationSource.OS, 106.8, -6.2, 1, 5f))
        }
        val config = ScribeConfigImpl(AndroidDeviceInfo(app), false, null)
        assertEquals(listOf("{}", -6.2), listOf(config.getCfToken(), config.getUserLocation()?.latitude))
        config.setCfToken(null)
        config.setUserLocation(null)
        assertEquals(listOf(null, null), listOf(config.getCfToken(), config.getUserLocation()))
    }

    @Test
    fun previousCrashIsSentOnceAndDeleted() {
        prefs().edit().putString("crash_report", "{\"time\":1234,\"error\":\"boom\",\"loopingCrash\":false}").commit()
        sdk(crashReport = true)

        waitFor("the crash report deleted") { prefs().getString("crash_report", null) == null }
        val crashes = received("sampleclient.logs.critical.appcrash")
        assertEquals(1, crashes.size)
        assertEquals("boom", crashes[0]["attributes"].asJsonObject["log"].asString)
        assertEquals(1234L, crashes[0]["time"].asLong)
    }

    @Test
    fun repeatedErrorIsReportedOnceWithinItsWindow() {
        val sdk = sdk()
        repeat(2) { Scribe.log("VARS", "same error", null) }
        sdk.trackEvent("info.AFTER", null)
        waitFor("the event after the errors") { received("sampleclient.track.info.AFTER").isNotEmpty() }
        assertEquals(1, received("sampleclient.track.scribe.error").count { it["attributes"].asJsonObject["sval"].asString == "same error" })
    }

    @Test
    fun fetchedVariableIsStoredAndReadOnNextStart() {
        val name = "scribeAndroidBatchLifeTimeLimitForSampleclient"
        server.data.getAsJsonObject("scribe_variables").getAsJsonObject(name).addProperty("value", 7200000)
        sdk()
        val stored = File(app.filesDir, "scribe-small-vars.cache")
        waitFor("the variables stored") { stored.exists() && stored.readText().contains("7200000") }
        assertTrue(stored.readText().contains("\"vars-1\""))

        sdk()
        val reads = { received("sampleclient.track.scribe_updatevar.$name").map { it["attributes"].asJsonObject } }
        waitFor("the stored value read") { reads().any { it["val"].asString == "7200000.0" } }
        assertEquals("v0", reads().first { it["val"].asString == "7200000.0" }["vrt"].asString)
    }

    @Test
    fun savedVariablesKeepTheirNewContent() {
        val (small, big) = File(app.filesDir, "small.cache") to File(app.filesDir, "big.cache")
        FileVariableStorage(small, big, AndroidDeviceInfo(app), false).saveVariables(emptyMap(), "vars-1")
        val storage = FileVariableStorage(small, big, AndroidDeviceInfo(app), false)
        storage.saveVariables(emptyMap(), "vars-2")
        assertEquals("vars-2", storage.getContent())
    }

    @Test
    fun sessionIsRestoredAndExpires() {
        val first = sdk().sessionId!!
        assertTrue(first, first.matches(Regex("\\d{10}-[A-Za-z0-9+/]{11}")))
        assertEquals(first, sdk().sessionId)

        val idle = System.currentTimeMillis() - 31 * 60 * 1000L
        prefs().edit().putString("AppSession", "{\"id\":\"$first\",\"startTrackTime\":$idle}").commit()
        val next = sdk().sessionId
        assertNotEquals(first, next)
        assertFalse(prefs().getString("AppSession", "")!!.contains(first))
    }
}
