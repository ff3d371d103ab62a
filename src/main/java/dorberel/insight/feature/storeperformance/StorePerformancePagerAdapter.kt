/*
 * Supplies one EmbedReportFragment for each entry of the reports string array to the activity's
 * ViewPager2.
 */
package dorberel.insight.feature.storeperformance

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorberel.insight.AppArrays
import dorberel.insight.webview.EmbedReportFragment

class StorePerformancePagerAdapter(activity: StorePerformanceActivity, resources: Resources, private val storeId: String)
    : FragmentStateAdapter(activity) {

    private val tabs = resources.getStringArray(AppArrays.store_performance_reports)

    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        // The pool key is the store id followed directly by the report string: store 42 with
        // report sales gives 42sales. The fragment shows a webview only if one is pooled under
        // exactly that key.
        return EmbedReportFragment.factory.newInstance(storeId + tabs[position])
    }
}
