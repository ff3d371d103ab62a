package app.experiments.storage

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pridatro.scribe.internal.experiments.network.TransmitterParametersAdapter
import transmitter.TransmitterParameters

object StorageProvider {
    /**
     * Built once on first access to storage, then reused for every later read.
     */
    private val storageLazy =
        lazy {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(TransmitterParameters::class.java, TransmitterParametersAdapter().nullSafe())
            builder.create()
        }

    val storage: Gson by storageLazy
}
