package kudo.mex.app.util

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import i.a.b.u

object JsonUtils {
    @JvmStatic
    fun parseJsonObject(json: String): JsonObject? {
        try {
            return JsonParser().parse(json).asJsonObject
        } catch (ignored: IllegalStateException){
        }
        catch (ignored: u){
        }
        return null
    }
}
