/*
 * Reads a legacy variables file and returns its content string with its variables. The first char
 * is a version that picks the layout. From version 3 on, a length char and that many content chars
 * come before the JSON. Below version 1, the text is a plain object map and each non-null value is
 * wrapped in VariableData. A missing file gives null and an empty map.
 */
package app.experiments.storage

import app.logging.Scribe
import app.storage.JsonConverter
import com.pridatro.scribe.internal.experiments.v2.VariableData
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

class OldVariableFileReader : OldVariableReader {
    override fun read(oldFile: File): Pair<String?, Map<String, VariableData>> {
        if (!oldFile.exists()) return null to emptyMap()

        var json: String? = null

        try {
            var content: String? = null
            var version = 0
            val text = BufferedReader(InputStreamReader(FileInputStream(oldFile))).use {
                version = it.read()
                // content is stored before the json only from version 3 on
                if (version >= 3) {
                    val length = it.read()
                    if (length > 0) {
                        val chars = CharArray(length)
                        it.read(chars)
                        content = String(chars)
                    }
                }

                it.readText().also { read -> json = read }
            }
            Scribe.debug("loadFromFile $text")
            // For example, version 2 reads no content and parses the text with parseVariables.
            val map = if (version < 1) {
                JsonConverter.parseObjectMap(text)
                    .filterValues { it != null }
                    .mapValues { VariableData(value = it.value!!) }
            } else JsonConverter.parseVariables(text)
            return content to map
        } catch (exc: Exception) {
            val msg = "Error on attempt deserialize variables from file: ${oldFile.name}, json: $json"
            oldFile.delete()
            // Unlike FileVariableStorage, this always rethrows after deleting the file, and
            // getStorage in VariableStorageProvider does not catch it.
            throw Exception(msg, exc)
        }
    }
}
