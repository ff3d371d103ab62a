/*
 * Hosts the insight dashboard as a toolbar above two swipeable tabs, statistics and top merchants.
 * onCreate wires three things on the binding in turn: it pushes the toolbar down by the status bar
 * height, makes the back icon finish the activity, and connects the ViewPager2 to
 * DashboardPagerAdapter and the TabLayout. Selecting a page sends an analytics event named for
 * that tab. Each time the activity resumes it hides the status bar again, so the bar is also
 * hidden when the user returns to the screen.
 */
package dorberel.insight.feature.dashboard

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dorberel.base.view.BaseViewModel
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.StringIds
import dorberel.insight.databinding.MainBinding

class DashboardStatisticActivity :
    KudoBaseFoActivity<MainBinding, BaseViewModel>() {

    /**
     * Looks up the platform dimension by name. When it is not found the id is 0 and the method
     * returns 0, so the toolbar gets no extra margin.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = resources
            .getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Below API 16 it falls back to the window fullscreen flag; newer versions set the decor
     * view's fullscreen visibility flag.
     */
    @SuppressLint("NewApi")
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT < 16) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding?.let {
            // The cast requires the toolbar's parent to be a LinearLayout. A status bar height of
            // 63 px gives margins (0, 63, 0, 0).
            val lp: LinearLayout.LayoutParams = it.toolbar.layoutParams as LinearLayout.LayoutParams
            lp.setMargins(0, getStatusBarHeight(), 0, 0)
            it.toolbar.layoutParams = lp
        }

        binding?.let {
            it.toolbar.setNavigationIcon(AppDrawables.ic_back)
            it.toolbar.setNavigationOnClickListener {
                finish()
            }
        }

        binding?.let {
            it.viewPager.adapter = DashboardPagerAdapter(this)
            // With only two pages, this keeps both fragments alive, so switching tabs does not
            // rebuild the report or reload the merchant list.
            it.viewPager.offscreenPageLimit = 2
            // Must run after the adapter is set, since attach reads the pager's adapter. Position
            // 0 gets the statistics title and every other position gets the top merchants title.
            TabLayoutMediator(
                it.tabLayout,
                it.viewPager
            ) { tab: TabLayout.Tab, position: Int ->
                if (position == 0) {
                    tab.text = getString(StringIds.tab_statistics)
                } else {
                    tab.text = getString(StringIds.tab_top_merchants)
                }
            }.attach()

            it.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 and position 1 each send their own event; any other position
                    // sends nothing.
                    if(position == 0){
                        // Dashboard Statistics
                        analyticsTracker.trackEvent("INSIGHTS_STATISTICS"
                            , "DEFAULT")
                    }else if( position == 1){
                        // Top Merchants
                        analyticsTracker.trackEvent("INSIGHTS_TOP_MERCHANTS"
                            , "DEFAULT")
                    }
                }
            })

        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation.
        hideSystemBars()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_dashboard
    }

    override fun getVariableId(): Int {
        return -1
    }
}
