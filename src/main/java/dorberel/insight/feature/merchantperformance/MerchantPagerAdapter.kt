/*
 * Feeds a ViewPager2 one embedded report page per entry in the merchant_performance_reports array.
 * Each page's fragment gets the id string passed at construction followed by that entry; for
 * example, "M1" and "/sales" give "M1/sales".
 */
package dorberel.insight.feature.merchantperformance

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorberel.insight.AppArrays
import dorberel.insight.webview.EmbedReportFragment

class MerchantPagerAdapter(
    activity: MerchantPerformanceActivity,
    resources: Resources,
    private val grabPayGrabID: String
) : FragmentStateAdapter(activity) {

    private var reportPages: Array<String> = resources.getStringArray(AppArrays.merchant_performance_reports)

    override fun createFragment(position: Int): Fragment {
        return EmbedReportFragment.factory.newInstance(grabPayGrabID + reportPages[position])
    }

    override fun getItemCount() = reportPages.size
}
