/*
 * Sends an encoded batch and reports the result through onFinish.
 */
package app.network

import app.model.Batch

internal interface PayloadSender {
    fun send(payload: ByteArray, batch: Batch, onFinish: (NetworkResponse) -> Unit)
}
