package kudo.mex.app.webkit.webview

/** What the page's "Mobile" bridge ([JsBridge]) asks of the screen that hosts it. */
interface MessageHandler {
    fun closePage()
    fun getToken()
    fun getChannel()
    fun getLocation()
    /** GetUserId: not named getUserId, which the platform's ContextWrapper already declares. */
    fun sendUserId()
    fun getUserGroupId()
    fun getUserName()
    fun getAndroidVersion()
    fun getAppVersion()
    fun getMlmStatus()
    fun getCountryId()
    fun qrScan(scannerGuide: String?)
    fun navMerchantSticker(merchantStoreId: Long, ownerName: String)
}
