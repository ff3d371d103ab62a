/*
 * Builds the upload API from the configured event endpoint; because api is a getter, each read
 * builds a new client.
 */
package app.network

import app.scribe.ScribeConfig

class McdApiProviderImpl(
    private val apiBuilder: ApiBuilder,
    private val sdkStorage: ScribeConfig,
) : McdApiProvider {
    override val api: McdApi get() = apiBuilder.createApi(sdkStorage.getEventEndPoint(), McdApi::class.java, withHeaders = true, withGzip = true)
}
