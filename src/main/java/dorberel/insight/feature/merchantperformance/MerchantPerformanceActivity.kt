/*
 * Full-screen screen that shows one merchant's performance reports as swipeable tabs.
 * receiveExtras takes the merchant from the launching extras, and onCreate uses it to bind the
 * header and build the pager, so it must be set first. Three string arrays line up by position:
 * reports choose the pages, states name each selected page for analytics, and tabs give the
 * labels.
 */
package dorberel.insight.feature.merchantperformance

import android.annotation.SuppressLint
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
import dorberel.common.entity.Merchant
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppArrays
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.MerchantPagerBindingBase

class MerchantPerformanceActivity : KudoBaseFoActivity<MerchantPagerBindingBase, BaseViewModel>(),
    ExtrasReceiver {

    lateinit var merchant: Merchant

    private fun getStatusBarHeight(): Int {
        // This looks up the platform's own status bar dimension by name; getIdentifier returns 0
        // when it is absent, which gives no margin.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    @SuppressLint("ObsoleteSdkInt")
    @Suppress("DEPRECATION")
    private fun applyFullscreenMode() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Below Jelly Bean the window flag is used. Newer versions set the decor view's system
            // UI flag instead, which replaces any other visibility flags set there.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            val visibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            window.decorView.systemUiVisibility = visibility
        }

    override fun getLayoutId() = LayoutIds.activity_merchant_performance

    override fun getVariableId() = -1

    override fun receiveExtras(extras: Bundle) {
        // A missing extra, or one that is not a Merchant, fails this cast.
        merchant = extras.getParcelable<Parcelable>("merchant_extra") as Merchant
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a binding, the rest of the setup is skipped.
        val b = binding ?: return

        b.toolbar.let { toolbar ->
            val topMargin = getStatusBarHeight()

            val params =
                toolbar.layoutParams as LinearLayout.LayoutParams
            // The top margin pushes the toolbar below the status bar, which the fullscreen layout
            // would otherwise overlap.
            params.setMargins(0, topMargin, 0, 0)
            toolbar.layoutParams = params
            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener { finish() }
        }

        b.setMerchant(merchant)

        b.viewPager.let { viewPager ->
            viewPager.adapter =
                MerchantPagerAdapter(this, resources, merchant.grabPayGrabID)

            // The limit equals the report count, so every page is kept alive; with 3 reports the
            // limit is 3, and swiping never recreates a page.
            viewPager.offscreenPageLimit = resources.getStringArray(AppArrays.merchant_performance_reports).size
            // Reports the state name of each shown page to the tracker
            viewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The states array must have at least as many entries as the reports
                        // array, or selecting a later page throws.
                        analyticsTracker.trackState(
                            resources.getStringArray(AppArrays.merchant_performance_states)[position],
                            "DEFAULT"
                        )
                    }
                })
        }

        val tabNames = resources.getStringArray(AppArrays.merchant_performance_tabs)

        b.tabLayout.also {
            // attach is called after the pager's adapter is set, because the mediator needs the
            // adapter to build the tabs.
            TabLayoutMediator(it, b.viewPager) { tab, position ->
                tab.text = tabNames[position]
            }.attach()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, so returning to the screen restores fullscreen mode.
        applyFullscreenMode()
    }
}
