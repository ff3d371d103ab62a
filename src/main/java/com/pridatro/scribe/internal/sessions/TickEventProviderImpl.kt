/*
 * Runs a delegate on each ACTION_TIME_TICK broadcast, which Android sends every minute, through a
 * receiver registered on the app context.
 */
package com.pridatro.scribe.internal.sessions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class TickEventProviderImpl constructor(
    private val appContext: Context,
) : TickEventProvider {
    private var timeTickReceiver: BroadcastReceiver? = null

    override fun start(delegate: () -> Unit) {
        val filter = IntentFilter(Intent.ACTION_TIME_TICK)
        timeTickReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != Intent.ACTION_TIME_TICK) return
                delegate()
            }
        }
        // Time ticks reach only receivers registered in code, not ones declared in the manifest.
        appContext.registerReceiver(timeTickReceiver, filter)
    }
}
