package com.pridatro.scribe.internal.location

import app.logging.Scribe
import i.a.a.b.f.e

/**
 * This only logs the exception and never calls a location handler.
 */
internal object LocationFailureLogger : e {
    override fun a(exception: Exception) {
        Scribe.error(message = "fusedLocationProviderClient failed", throwable = exception)
    }
}
