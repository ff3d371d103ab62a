package app.experiments.storage

import i.a.b.f
import i.a.b.g_2
import transmitter.TransmitterParameters
import transmitter.TransmitterParametersAdapter

object StorageProvider {
    /**
     * Built once on first access to storage, then reused for every later read.
     */
    private val storageLazy =
        lazy {
            val builder = g_2()
            builder.d(TransmitterParameters::class.java, TransmitterParametersAdapter().a())
            builder.c()
        }

    val storage: f by storageLazy
}
