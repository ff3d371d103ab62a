/*
 * Parses text to a JSON object, or returns null.
 */
package kudo.mex.app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException

object JsonUtils {
    @JvmStatic
    fun parseJsonObject(json: String): JsonObject? {
        try {
            // Valid JSON that is not an object, such as [1,2], throws IllegalStateException here.
            return JsonParser().parse(json).asJsonObject
        } catch (ignored: IllegalStateException){
        }
        catch (ignored: JsonSyntaxException){
        }
        return null
    }
}
