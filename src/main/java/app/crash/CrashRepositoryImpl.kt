/*
 * Keeps one crash report as a JSON string under a fixed key in DeviceInfo, and save removes that
 * entry whatever report it is given.
 */
package app.crash

import app.storage.JsonConverter
import scribe.device.DeviceInfo

internal class CrashRepositoryImpl(private val androidHelper: DeviceInfo) : CrashRepository {

    companion object {
        private const val CRASH_REPORT = "crash_report"
    }

    override fun save(crashReport: CrashReport) {
        androidHelper.remove(CRASH_REPORT)
    }

    override fun load(): CrashReport? {
        return androidHelper.getString(CRASH_REPORT)?.let {
            // Blank text and text that Gson rejects as bad syntax both yield null.
            if (it.isNotBlank()) JsonConverter.parseCrashReport(it) else null
        }
    }

}
