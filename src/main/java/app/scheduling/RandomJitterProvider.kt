/*
 * Draws jitter evenly from 0 to 9,999 ms using a SecureRandom that is created lazily on the first
 * call.
 */
package app.scheduling

import java.security.SecureRandom

class RandomJitterProvider: JitterProvider {
    private val random by lazy {  SecureRandom() }
    override fun nextJitter(): Long {
        return random.nextInt(10_000).toLong()
    }

}
