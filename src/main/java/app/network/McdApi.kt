package app.network

import java.util.UUID
import s.f0
import t.a0.a
import t.a0.i_2
import t.a0.o_2
import t.d

/**
 * Each batch goes to /v2/track with its id, event count and timestamp.
 */
interface McdApi {
    @o_2("/v2/track")
    fun sendData(@i_2("x-token")
                 xToken: String,
                 @i_2("User-Agent") userAgent: String,
                 @i_2("x-batchId") batchId: UUID,
                 @i_2("X-EVENT-COUNT")size: Int,
                 @i_2("x-batch-timestamp") timestamp: Long,
                 @a body: f0) : d<String>
}
