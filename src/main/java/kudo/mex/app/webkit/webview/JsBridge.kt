/*
 * Turns string messages from WebView page script into calls on a MessageHandler. Each message must
 * be a JSON object whose type names a BridgeAction; anything else is dropped without a reply.
 * QrScan also passes an optional scanner guide, and NavMerchantSticker passes a store id and owner
 * name that must both be present and usable.
 */
package kudo.mex.app.webkit.webview

import android.webkit.JavascriptInterface
import kudo.mex.app.util.JsonUtils

class JsBridge(private val mMessageHandler: MessageHandler) {

    /**
     * WebView calls this on a background thread rather than the main thread, so handler methods
     * that touch views must switch threads themselves.
     */
    @JavascriptInterface
    fun onMessage(message: String?) {
        if (message != null) {
            val messageAsJson = JsonUtils.parseJsonObject(message)
            if (messageAsJson != null) {
                if (!messageAsJson.has("type")) {
                    return
                }

                // The type must equal a constant name exactly, case included: GetToken dispatches,
                // while getToken maps to null and is ignored.
                val action: BridgeAction? = BridgeAction.fromValue(messageAsJson.get("type").asString)
                if (action != null) {
                    when (action) {
                        BridgeAction.ClosePage -> mMessageHandler.closePage()
                        BridgeAction.GetToken -> mMessageHandler.getToken()
                        BridgeAction.GetChannel ->  mMessageHandler.getChannel()
                        BridgeAction.GetLocation -> mMessageHandler.getLocation()
                        BridgeAction.GetUserId -> mMessageHandler.sendUserId()
                        BridgeAction.GetUserGroupId -> mMessageHandler.getUserGroupId()
                        BridgeAction.GetUserName ->  mMessageHandler.getUserName()
                        BridgeAction.GetAndroidVersion -> mMessageHandler.getAndroidVersion()
                        BridgeAction.GetAppVersion -> mMessageHandler.getAppVersion()
                        BridgeAction.GetMlmStatus -> mMessageHandler.getMlmStatus()
                        BridgeAction.GetCountryId -> mMessageHandler.getCountryId()
                        BridgeAction.QrScan -> {
                            // scanner_guide is optional; without it qrScan gets null.
                            var scannerGuide: String? = null
                            if (messageAsJson.has("scanner_guide")) {
                                scannerGuide = messageAsJson.get("scanner_guide").asString
                            }
                            mMessageHandler.qrScan(scannerGuide)
                        }
                        BridgeAction.NavMerchantSticker -> {
                            if (messageAsJson.has("merchant_store_id") && messageAsJson.has("merchant_store_owner_name")) {
                                // a store id that is no number, or a value that is null or an object, opens nothing
                                val storeId = messageAsJson.get("merchant_store_id").takeIf { it.isJsonPrimitive }?.asString?.toLongOrNull()
                                val ownerName = messageAsJson.get("merchant_store_owner_name").takeIf { it.isJsonPrimitive }?.asString
                                // A numeric 42 and the string "42" both become 42L, while "4.2"
                                // becomes null, so navMerchantSticker is skipped.
                                if (storeId != null && ownerName != null) {
                                    mMessageHandler.navMerchantSticker(storeId, ownerName)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * The constant names are the type strings that pages send, so renaming one changes which
     * messages are accepted.
     */
    enum class BridgeAction {
        ClosePage,
        GetToken,
        GetChannel,
        GetLocation,
        GetUserId,
        GetUserGroupId,
        GetCountryId,
        GetUserName,
        GetAndroidVersion,
        GetAppVersion,
        GetMlmStatus,
        QrScan,
        NavMerchantSticker;

        /**
         * This is a named companion, so Java reaches it as BridgeAction.ActionCompanion.fromValue.
         */
        companion object ActionCompanion {
            fun fromValue(value: String): BridgeAction? {
                return try {
                    // valueOf throws IllegalArgumentException for unknown names, which becomes
                    // null.
                    BridgeAction.valueOf(value)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        }
    }
}
