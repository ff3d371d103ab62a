package app.experiments.storage

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pridatro.scribe.internal.experiments.network.TransmitterParametersAdapter
import transmitter.TransmitterParameters

object GsonProvider {
    /**
     * Built once on first access to gson, then reused for every later read.
     */
    private val gsonLazy =
        lazy {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(TransmitterParameters::class.java, TransmitterParametersAdapter().nullSafe())
            builder.create()
        }

    val gson: Gson by gsonLazy
}
