/*
 * Singleton listener that logs a failed fused location task as an error and notifies no handler.
 */
package com.pridatro.scribe.internal.location

import app.logging.Scribe
import com.google.android.gms.tasks.OnFailureListener

internal object LocationFailureLogger : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Scribe.error(message = "fusedLocationProviderClient failed", throwable = exception)
    }
}
