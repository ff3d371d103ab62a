/*
 * Supplies the dashboard's two pages to a ViewPager2. Position 0 builds an embedded report
 * fragment for a fixed report section, and any other position builds the top merchant list.
 */
package dorberel.insight.feature.dashboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorberel.insight.feature.dashboard.di.TopMerchantFragment
import dorberel.insight.webview.EmbedReportFragment

class DashboardPagerAdapter(activity: DashboardStatisticActivity) : FragmentStateAdapter(activity) {
    /**
     * Must agree with the tab titles in DashboardStatisticActivity, which label position 0 and
     * every other position.
     */
    private val tabCount = 2

    override fun createFragment(position: Int): Fragment {
        return if(position == 0) {
            EmbedReportFragment.factory.newInstance("ReportSection417bf684302c7a77c98a")
        } else {
            TopMerchantFragment.create()
        }
    }

    override fun getItemCount(): Int {
        return tabCount
    }
}
