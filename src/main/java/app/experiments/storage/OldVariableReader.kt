package app.experiments.storage

import com.pridatro.scribe.internal.experiments.v2.VariableData
import java.io.File

/**
 * Reader of old file with variables
 */
interface OldVariableReader {

    /**
     * Reads variables from [oldFile]
     * @return stored content and map with variables
     */
    fun read(oldFile: File): Pair<String?, Map<String, VariableData>>
}
