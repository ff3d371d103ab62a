/*
 * Produces random session id suffixes from a SecureRandom.
 */
package com.pridatro.scribe.internal.sessions

import android.util.Base64
import java.security.SecureRandom

class SessionIdGeneratorImpl: SessionIdGenerator {
    private val secureRandom: SecureRandom by lazy {
        SecureRandom()
    }

    override fun generate(): String {
        val sequenceBytes = ByteArray(8)
        secureRandom.nextBytes(sequenceBytes)
        // Eight bytes encode to 11 Base64 characters, with no padding or line breaks.
        return Base64.encodeToString(sequenceBytes, Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
