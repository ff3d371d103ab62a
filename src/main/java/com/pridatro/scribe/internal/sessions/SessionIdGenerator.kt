/*
 * Supplies the random suffix used in new session ids.
 */
package com.pridatro.scribe.internal.sessions

interface SessionIdGenerator {
    fun generate(): String
}
