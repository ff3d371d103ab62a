/*
 * Shows one store's performance as tabbed pages of embedded reports, with one tab per entry in the
 * reports string array. The store arrives through receiveExtras, which must set it before onCreate
 * reads it, or the lateinit access throws. onCreate moves the toolbar down by the status bar
 * height and hands the store id to the pager adapter. It also reports each selected page to
 * analytics and names the tabs from parallel arrays indexed by position. onResume reapplies
 * fullscreen each time the screen comes back.
 */
package dorberel.insight.feature.storeperformance

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dorberel.base.view.BaseViewModel
import dorberel.base.view.ExtrasReceiver
import dorberel.common.entity.Store
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppArrays
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.StoreTabsBaseBinding

class StorePerformanceActivity : KudoBaseFoActivity<StoreTabsBaseBinding, BaseViewModel>(), ExtrasReceiver {

    lateinit var store: Store

    override fun getLayoutId() = LayoutIds.activity_store_performance

    override fun getVariableId() = -1

    override fun receiveExtras(extras: Bundle) {
        // The store_extra value must be a Store: any other Parcelable fails the cast, and a
        // missing extra gives null, which the non-null cast also rejects.
        store = extras.getParcelable<Parcelable>("store_extra") as Store
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.run {
            val params = toolbar.layoutParams as LinearLayout.LayoutParams
            // The top margin equals the status bar height, which pushes the toolbar down by that
            // amount, or by 0 when the height is not found.
            params.setMargins(0, getStatusBarHeight(), 0, 0)
            toolbar.layoutParams = params

            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            setStore(this@StorePerformanceActivity.store)

            val storeTabsAdapter = StorePerformancePagerAdapter(this@StorePerformanceActivity, resources, this@StorePerformanceActivity.store.id)
            viewPager.adapter = storeTabsAdapter
            // The offscreen limit equals the number of reports, so every page stays created on
            // either side of the current one instead of being rebuilt when tabs change.
            viewPager.offscreenPageLimit = resources.getStringArray(AppArrays.store_performance_reports).size
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Indexed by page position, so the states need at least as many entries as
                    // tabs.
                    val states = resources.getStringArray(AppArrays.store_performance_states)
                    analyticsTracker.trackState(states[position], "DEFAULT")
                }
            })

            // The titles are indexed the same way and need one title per tab.
            val titles = resources.getStringArray(AppArrays.store_performance_tabs)
            TabLayoutMediator(tabLayout, viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = titles[position]
            }).attach()
        }
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when no such resource exists, and that case falls through to a zero height.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
    }

    private fun hideSystemUi() {
        // Below API 16 only the window fullscreen flag is set. From API 16 on, the decor view's
        // system UI visibility hides the status bar, and this assignment replaces any other
        // visibility flags.
        if (Build.VERSION.SDK_INT < 16) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.decorView.run {
                systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

}
