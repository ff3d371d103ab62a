/*
 * Kotlin tests of QoS level lookup and of TimedRateLimiter. The first test checks which rule wins
 * for a key. The second drives the limiter with a hand-set clock and a limit source that answers
 * 5000 at once, and records which calls ran.
 */
package qos

import app.logging.TimeService
import app.scribe.experiments.VariableDefiner
import app.variable.Variable
import org.junit.Assert.assertEquals
import org.junit.Test
import qos.config.DefaultQosConfigFactory
import qos.config.QosLevel
import qos.ratelimit.TimedRateLimiter
import qos.ratelimit.VariableLimitSource

class QosRulesTest {
    @Test
    fun specificRulesBeatWildcardsAndWildcardsReplaceBuiltIns() {
        val qos = DefaultQosConfigFactory().create(arrayOf(
            "track.info.LOGIN" to QosLevel.High, "track.info.*" to QosLevel.Ignore, "logs.*" to QosLevel.Low))

        assertEquals(QosLevel.High, qos.levelFor("track.info.LOGIN"))
        assertEquals(QosLevel.Ignore, qos.levelFor("track.info.HOME"))
        assertEquals(QosLevel.Medium, qos.levelFor("track.app.start"))
        assertEquals(QosLevel.Low, qos.levelFor("logs.critical.appcrash"))
        // With no rules, logs.critical.appcrash is Critical, so the logs.* rule above replaced a
        // built-in level.
        assertEquals(QosLevel.Critical, DefaultQosConfigFactory().create(arrayOf()).levelFor("logs.critical.appcrash"))
    }

    @Test
    fun rateLimiterRunsEachKeyOncePerLimit() {
        val clock = object : TimeService {
            var now = 0L
            override fun getWallTimeMillis() = now
            override fun getElapsedMillis() = now
        }
        val serverLimit = object : VariableLimitSource {
            override fun subscribe(variableDefiner: VariableDefiner, interval: Long, onSubscribe: (Long) -> Unit) =
                onSubscribe(5000L)
        }
        val limiter = TimedRateLimiter(1000L, serverLimit, clock)
        val runs = mutableListOf<String>()
        fun call(key: String, at: Long) {
            clock.now = at
            limiter.runIfAllowed(key) { runs.add("$key@$at") }
        }

        // With the 1000 ms limit, a@0 runs, a@600 is skipped, and b@600 runs as its own key.
        // a@1000 runs because a full 1000 ms have passed. After apply, a@2000 is skipped, which
        // shows the 5000 limit took effect. reset then lets a@2100 run.
        call("a", 0); call("a", 600); call("b", 600); call("a", 1000)
        // The test passes only if apply never calls defineVariable, which throws here.
        limiter.apply(object : VariableDefiner {
            override fun <T : Any> defineVariable(name: String, defaultValue: T, persist: Boolean): Variable<T> =
                throw UnsupportedOperationException()
        })
        call("a", 2000)
        limiter.reset()
        call("a", 2100)

        assertEquals(listOf("a@0", "b@600", "a@1000", "a@2100"), runs)
    }
}
