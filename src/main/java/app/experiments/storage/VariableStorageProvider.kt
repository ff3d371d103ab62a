/*
 * Builds a new FileVariableStorage on each getStorage call and migrates the legacy file into it.
 */
package app.experiments.storage

import java.io.File
import scribe.device.DeviceInfo

class VariableStorageProvider(
    private val oldFile: File,
    private val smallFile: File,
    private val bigFile: File,
    private val oldVariableStorageReader: OldVariableReader,
    private val androidHelper: DeviceInfo,
    private val strictMode: Boolean,
): VariableStorageHolder {
    override fun getStorage(): VariableStorage {
        val fileSystemStorage = FileVariableStorage(smallFile, bigFile, androidHelper, strictMode)
        // Migration runs only when neither new file exists, so existing new data is never
        // overwritten. The old file is deleted either way.
        if (oldFile.exists() && !smallFile.exists() && !bigFile.exists()) {
            val (content, variables) = oldVariableStorageReader.read(oldFile)
            fileSystemStorage.saveVariables(variables, content)
        }
        if (oldFile.exists()) {
            oldFile.delete()
        }
        return fileSystemStorage
    }
}
