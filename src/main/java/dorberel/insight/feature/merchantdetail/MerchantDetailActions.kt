/*
 * Declares the click handlers for the merchant detail screen: contact by WhatsApp, email and
 * phone, plus opening stores and performance.
 */
package dorberel.insight.feature.merchantdetail

import android.view.View

interface MerchantDetailActions {
    fun onWhatsappButtonClick(v: View)
    fun onEmailButtonClick(v: View)
    fun onCallButtonClick(v: View)
    fun onStoreListClick(v: View)
    fun onMerchantPerformanceClick(v: View)
}
