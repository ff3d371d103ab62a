/*
 * Supplies wall-clock time and monotonic milliseconds since boot from Android's clocks.
 */
package app.logging

import android.os.SystemClock

internal class SystemTimeService : TimeService {
    override fun getWallTimeMillis(): Long = System.currentTimeMillis()

    override fun getElapsedMillis(): Long = SystemClock.elapsedRealtime()
}
