/*
 * Runs each command later on the main thread, by posting it to a new Handler on the application's
 * main looper rather than running it inline.
 */
package app.scheduling

import android.app.Application
import android.os.Handler
import java.util.concurrent.Executor

class MainThreadExecutor(private val app:Application):Executor {
    override fun execute(command: Runnable) {
        Handler(app.mainLooper).post(command)
    }
}
