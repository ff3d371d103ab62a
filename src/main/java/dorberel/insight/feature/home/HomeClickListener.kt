/*
 * Declares the two click handlers the summary screen's layout calls, one per navigation button.
 */
package dorberel.insight.feature.home

import android.view.View

interface HomeClickListener {
    fun onMerchantButtonClick(view: View)
    fun onStatisticButtonClick(view: View)
}
