/*
 * Converts between JSON text and the stored forms of string maps, loose maps, variables, session
 * state, location and crash reports. Flat string maps go through org.json, and the rest share one
 * Gson instance fetched on first use. Null or blank input to parseObjectMap or parseVariables
 * gives an empty map. The session and location parsers pass Gson's exceptions on to the caller.
 */
package app.storage

import app.crash.CrashReport
import app.experiments.storage.GsonProvider
import app.logging.Scribe
import com.google.gson.reflect.TypeToken
import com.pridatro.scribe.internal.experiments.v2.VariableData
import com.pridatro.scribe.internal.location.UserLocation
import com.pridatro.scribe.internal.sessions.SessionState
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Gson2Json and readable Json converter.
 */
internal object JsonConverter {

    /**
     * The Gson instance is fetched on first use, not when this object is initialised.
     */
    val gson by lazy {
        GsonProvider.gson
    }

    fun mapToJson(map: Map<String, String>): String {
        return JSONObject(map).toString()
    }

    fun parseStringMap(data: String): Map<String, String> {
        val dataMap = HashMap<String, String>()
        // Blank text returns an empty map. On a JSONException the error is logged and only the
        // keys read before it are kept.
        if (data.isNotBlank()) {
            try {
                val jObject = JSONObject(data)
                for (key in jObject.keys()) {
                    val value = jObject.getString(key)
                    dataMap[key] = value
                }
            } catch (e: JSONException) {
                Scribe.error("Map conversion error!", e)
            }
        }
        return dataMap
    }

    fun parseObjectMap(input: String?): Map<String, Any?> {
        return when {
            input.isNullOrBlank() -> mapOf()
            else -> {
                // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson
                // knows what to build.
                val typeOfHashMap = object : TypeToken<Map<String, Any?>>() {}.type
                // Gson reads untyped JSON numbers here as Double, which is why toLong accepts a
                // Double.
                gson.fromJson<Map<String, Any?>>(input, typeOfHashMap)
            }
        }
    }


    fun parseVariables(input: String?): Map<String, VariableData> {
        return when {
            input.isNullOrBlank() -> mapOf()
            else -> {
                val typeOfHashMap = object : TypeToken<Map<String, VariableData>>() {}.type
                gson.fromJson<Map<String, VariableData>>(input, typeOfHashMap)
            }
        }

    }

    fun variablesToJson(input: Map<String, VariableData>) = gson.toJson(input)

    fun stateToJson(state: SessionState) = gson.toJson(state)

    fun parseSessionState(storedString: String) = gson.fromJson(storedString, SessionState::class.java)

    fun locationToJson(location: UserLocation) = gson.toJson(location)

    fun parseLocation(storedString: String) = gson.fromJson(storedString, UserLocation::class.java)

    /**
     * A Long is returned as it is. A Double converts only if it is whole, so 5.0 gives 5 while 5.5
     * throws ClassCastException, and any other type fails the cast with ClassCastException.
     */
    fun toLong(newValue: Any): Long = when (newValue) {
        is Long -> newValue
        else -> {
            val doubleValue = newValue as Double
            val longValue: Long = doubleValue.toLong()
            if (doubleValue.compareTo(longValue) == 0) longValue else throw ClassCastException("Scribe: cannot convert $newValue value to Long")
        }
    }

    /**
     * Only JsonSyntaxException is mapped to null; any other exception reaches the caller.
     */
    fun parseCrashReport(storedReport: String) = try {
        gson.fromJson(storedReport, CrashReport::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}
