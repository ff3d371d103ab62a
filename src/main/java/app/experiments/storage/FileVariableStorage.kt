/*
 * Stores variables in two files split by value type: String values go to bigFile, all others go to
 * smallFile together with a content string. Each file is read into its own ConcurrentHashMap the
 * first time its map is used, and reading smallFile also restores content. getVariable,
 * getFallbackVariable and getCachedVariable look in smallMap, and getBigVariable looks in bigMap.
 * saveVariables replaces both maps and rewrites both files. A first load on the main thread is
 * logged, or throws in strict mode.
 */
package app.experiments.storage

import app.logging.Scribe
import app.scribe.LogLevel
import app.storage.JsonConverter
import com.pridatro.scribe.internal.experiments.v2.VariableData
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.concurrent.ConcurrentHashMap
import scribe.device.DeviceInfo

class FileVariableStorage(
    private val smallFile: File,
    private val bigFile: File,
    private val androidHelper: DeviceInfo,
    private val strictMode: Boolean,
): VariableStorage {
    /**
     * readContent is true only here, so only loading smallFile calls setContent.
     */
    private val smallMapLazy = lazy { loadMapFor(smallFile, true) }
    val smallMap by smallMapLazy
    private val bigMapLazy = lazy { loadMapFor(bigFile) }
    val bigMap by bigMapLazy

    /**
     * Stays null until it is saved, set, or read back by the first load of smallMap; getContent
     * does not trigger that load.
     */
    private var content: String? = null

    override fun getVariable(name: String): VariableData? {
        warnIfLoadOnMainThread(smallMapLazy, name)
        return smallMap[name]
    }

    /**
     * The files are deleted before the maps are touched, so a map that was not loaded yet finds no
     * file and loads empty without restoring old content.
     */
    override fun clear() {
        content = null
        smallFile.delete()
        bigFile.delete()
        smallMap.clear()
        bigMap.clear()
    }

    /**
     * Only String-valued entries reach bigMap through storeVariables.
     */
    override fun getBigVariable(name: String): VariableData? {
        warnIfLoadOnMainThread(bigMapLazy, name)
        return bigMap[name]
    }

    override fun saveVariables(freshMap: Map<String, VariableData>, content: String?) {
        storeVariables(freshMap, content, updateMaps = true)
    }

    override fun getContent(): String? {
        return content
    }

    /**
     * The same lookup as getVariable and getCachedVariable.
     */
    override fun getFallbackVariable(name: String): VariableData? {
        warnIfLoadOnMainThread(smallMapLazy, name)
        return smallMap[name]
    }

    override fun getCachedVariable(name: String): VariableData? {
        warnIfLoadOnMainThread(smallMapLazy, name)
        return smallMap[name]
    }

    fun setContent(content: String?) {
        this.content = content
    }

    /**
     * No warning once the map is loaded. The RuntimeException passed to the log is created here so
     * its stack trace shows the caller.
     */
    private fun warnIfLoadOnMainThread(lazyMap: Lazy<*>, key: String) {
        val msg = "Reading variable $key leads to load file on main thread!"
        if (!lazyMap.isInitialized() && androidHelper.isMainThread()) {
            if (strictMode) throw RuntimeException(msg)
            else Scribe.log("EARLY_ACCESS", msg, RuntimeException())
        }
    }

    private fun loadMapFor(
        file: File,
        readContent: Boolean = false
    ): ConcurrentHashMap<String, VariableData> {
        // The map is copied into a ConcurrentHashMap because readFileVariables may return
        // emptyMap(), and clear and putAll need a mutable map.
        return ConcurrentHashMap(readFileVariables(file, readContent))
    }

    private fun readFileVariables(
        file: File,
        readContent: Boolean
    ): Map<String, VariableData> {
        // A missing file gives an empty map and leaves content unchanged.
        if (!file.exists()) return emptyMap()

        var json: String? = null

        try {
            val text = BufferedReader(InputStreamReader(FileInputStream(file))).use {
                it.read() // version
                val length = it.read()
                if (readContent) {
                    var content: String? = null
                    if (length > 0) {
                        val chars = CharArray(length)
                        it.read(chars)
                        content = String(chars)
                    }
                    setContent(content)
                }
                // The JSON is kept in json so the error message below can include it.
                it.readText().also { read -> json = read }
            }
            Scribe.debug("loadFromFile: ${file.name}, content: $text")
            return JsonConverter.parseVariables(text)
        } catch (exc: Exception) {
            val msg = "Error on reading variables from file: ${file.name}, json: $json"
            Scribe.log("VARS", msg, exc)
            file.delete()
            if (Scribe.isEnabled(LogLevel.DEBUG)) throw exc
            else return emptyMap()
        }
    }

    private fun storeVariables(
        map: Map<String, VariableData>,
        content: String?,
        updateMaps: Boolean
    ) {
        // Clearing makes a save replace earlier variables instead of merging with them. Touching
        // the maps here loads both files first, and loading smallFile restores its old content,
        // so the new content is set after.
        if (updateMaps) {
            bigMap.clear()
            smallMap.clear()
        }
        this.content = content

        // For example, {a: "x", b: 5} puts a into bigFile and b into smallFile along with the
        // content.
        bigMap.putAll(map.filterValues { it.value is String })
        writeVariablesToFile(bigFile, bigMap)

        smallMap.putAll(map.filterValues { it.value !is String })
        writeVariablesToFile(smallFile, smallMap, content)
    }

    // File layout: version, content length, content, variables json
    private fun writeVariablesToFile(file: File, map: Map<String, VariableData>, content: String? = null) {
        // On failure the file is deleted so a half-written file is not read later, and the error
        // is rethrown only when debug logging is on.
        try {
            val json = JsonConverter.variablesToJson(map)
            BufferedWriter(OutputStreamWriter(FileOutputStream(file))).use {
                it.write(1)
                val length = content?.length ?: 0
                it.write(length)
                if (length > 0) {
                    it.write(content!!) // for sure won't be null because equals 0 if null
                }
                it.write(json)
            }
        } catch (exc: Exception) {
            file.delete()
            Scribe.log("VARS", "Error on writing variables to file: ${file.name}", exc)
            if (Scribe.isEnabled(LogLevel.DEBUG)) throw exc
        }
    }
}
