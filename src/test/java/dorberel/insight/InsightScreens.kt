package dorberel.insight

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dorberel.common.prefs.UserPreferences
import dorberel.insight.feature.home.AmHomeActivity
import dorberel.insight.feature.merchantdetail.MerchantDetailActivity
import dorberel.insight.feature.storehome.StoreHomeActivity
import java.time.Duration
import kudo.mex.app.KudoMexApplication
import kudo.mex.app.Screens
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import stub.Tokens

/** The insight screens in the app (its Application and component) against the stub backend. */
object InsightScreens {
    val app get() = RuntimeEnvironment.getApplication() as KudoMexApplication
    private val opened = mutableListOf<Activity>()

    /** The stub backend, with an account manager signed in as the Concedo sign-in leaves one. */
    fun signIn(): StubServer {
        val server = Screens.backend()
        val token = Tokens.sign(JsonObject().apply {
            addProperty("concedo_id", "CNC-20417")
            addProperty("exp", System.currentTimeMillis() / 1000 + 3600)
        })
        UserPreferences(app).apply {
            setConcedoToken(token)
            setGrabId("CNC-20417")
            setRole("ACCOUNT_MANAGER")
            setCountry("indonesia")
            setCountryId(1)
        }
        app.analyticsManager.identifyUser(token, "CNC-20417")
        return server
    }

    fun <T : Activity> start(screen: Class<T>, intent: Intent = Intent(app, screen)): T =
        Robolectric.buildActivity(screen, intent).setup().get().also { opened.add(it) }

    /** Leaves the screens that pool report web views (their back press removes them). */
    fun leave() {
        opened.filter { it is AmHomeActivity || it is MerchantDetailActivity || it is StoreHomeActivity }.forEach { it.onBackPressed() }
        opened.clear()
    }

    /** Runs the main looper (its clock moving by step each round) until the condition holds. */
    fun until(step: Duration = Duration.ZERO, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Whether the app's tracker recorded this state of this event: sent to the backend, or still in
     * its SDK's event store waiting for a batch.
     */
    fun tracked(server: StubServer, state: String, event: String = "DEFAULT"): Boolean {
        val name = "sampleclient.track.info.$event"
        val sent = server.data.getAsJsonArray("scribe_events").map { it.asJsonObject }
            .any { it["name"].asString == name && it["attributes"].asJsonObject["STATENAME"]?.asString == state }
        return sent || SQLiteDatabase.openDatabase(app.getDatabasePath("scribe.sqlite").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select data from events where name = ?", arrayOf(name)).use { rows ->
                generateSequence { if (rows.moveToNext()) rows.getString(0) else null }
                    .any { JsonParser().parse(it).asJsonObject["STATENAME"]?.asString == state }
            }
        }
    }

    /** The text views under a view, depth first. */
    fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun text(view: View, text: String): TextView = texts(view).first { it.text.toString() == text }

    /** Lays a view out at phone size, so a list's rows exist and scrolling reaches its end. */
    fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 480, 800)
    }
}

/** The insight test classes' frame: an account manager signed in for each test, the report screens left after it. */
abstract class InsightScreenTest {
    protected lateinit var server: StubServer

    @Before
    fun signIn() {
        server = InsightScreens.signIn()
    }

    @After
    fun leave() = InsightScreens.leave()

    companion object {
        /** The backend before the app starts: its analytics SDK takes the setting "kudo.backend" when built. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            kudo.mex.app.Screens.backend()
        }
    }
}
