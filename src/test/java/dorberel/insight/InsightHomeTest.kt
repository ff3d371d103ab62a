/*
 * Drives the insight screens. The path runs from the app's main screen to the account management
 * home, then to the statistics screen with its report and top-merchant tabs, and its period sheet.
 * Each test starts signed in against the stub server set up by InsightScreenTest. home() and
 * statistics() chain screens by starting the intent that each click only records, read through
 * shadowOf(...).nextStartedActivity. The screens load data asynchronously, so most checks wait
 * through until, which runs the main looper for up to 300 rounds before failing.
 */
package dorberel.insight

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import dorberel.insight.InsightScreens.app
import dorberel.insight.InsightScreens.layout
import dorberel.insight.InsightScreens.start
import dorberel.insight.InsightScreens.text
import dorberel.insight.InsightScreens.texts
import dorberel.insight.InsightScreens.tracked
import dorberel.insight.InsightScreens.until
import dorberel.insight.feature.dashboard.DashboardStatisticActivity
import dorberel.insight.feature.dashboard.di.FilterBottomSheet
import dorberel.insight.feature.dashboard.di.TopMerchantFragment
import dorberel.insight.feature.home.AmHomeActivity
import dorberel.insight.feature.merchantlist.MerchantListActivity
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedReportFragment
import dorberel.insight.webview.EmbedWebView
import java.net.URL
import java.time.Duration
import kudo.mex.app.dashboard.DashboardFragment
import kudo.mex.app.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 9: the insight home, the statistics with its two tabs, the top merchants and the embedded report. */
@RunWith(RobolectricTestRunner::class)
class InsightHomeTest : InsightScreenTest() {
    /** From the app's main screen, the account management tile; waits until the home has loaded. */
    private fun home(): AmHomeActivity {
        // The main screen is started with email and country extras; its dashboard fragment holds
        // the tiles.
        val main = start(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("email_extra", "rina@concedo.example").putExtra("country_extra", "indonesia"))
        // This assumes the dashboard is the first fragment the main screen adds.
        val tiles = (main.supportFragmentManager.fragments[0] as DashboardFragment).binding.recyclerView
        // The tiles are bound only after their data arrives, so the test waits instead of reading
        // them at once.
        until { texts(tiles).any { it.text.toString() == "Account Management" } }
        (text(tiles, "Account Management").parent.parent as View).performClick()
        // Under Robolectric the click only records the intent, so the home screen is built from
        // that recorded intent.
        val home = start(AmHomeActivity::class.java, shadowOf(main).nextStartedActivity)
        // The link is shown before its listener is attached; a listener being present is taken as
        // the home having loaded, and statistics() relies on it to click through.
        until { text(home.binding.root, "View all statistics").hasOnClickListeners() }
        return home
    }

    /**
     * Reaches the statistics screen the way a user does, so the intent carries whatever the home
     * screen puts in it.
     */
    private fun statistics(): DashboardStatisticActivity {
        val home = home()
        text(home.binding.root, "View all statistics").performClick()
        return start(DashboardStatisticActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun homeShowsMonthlyAchievementWithRateArrowsAndOpensMerchantsAndStatistics() {
        val home = home()
        val root = home.binding.root
        assertTrue(texts(root).any { it.text.toString() == "Rp 1.250.000.000" })
        // Each triple holds the rate text, the colour resource and the arrow drawable expected for
        // it: both plus rates take positive and deltaUp, and the minus rate takes negative and
        // deltaDown.
        for ((rate, color, arrow) in listOf(Triple("+12.5%", ResourceIds.positive, AppDrawables.deltaUp),
                Triple("-3.2%", ResourceIds.negative, AppDrawables.deltaDown), Triple("+1.1%", ResourceIds.positive, AppDrawables.deltaUp))) {
            val rateView = text(root, rate)
            assertEquals(home.getColor(color), rateView.currentTextColor)
            // The arrow is taken as the second child of the rate text's parent, so these rows must
            // keep that order.
            val arrowView = (rateView.parent as ViewGroup).getChildAt(1) as ImageView
            // createdFromResId compares the resource the drawable was loaded from, not its pixels.
            assertEquals(arrow, shadowOf(arrowView.drawable).createdFromResId)
        }
        (text(root, "Merchants").parent as View).performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the
        // statistics intent.
        assertEquals(MerchantListActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        text(root, "View all statistics").performClick()
        assertEquals(DashboardStatisticActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // A one-second step moves the looper clock each round, so tracking work that is delayed or
        // batched gets to run; tracked looks both in what the stub server received and in the
        // local event store.
        until(Duration.ofSeconds(1)) { tracked(server, "INSIGHTS_SUMMARY", "CLICK_VIEW_ALL_STATISTICS") }
    }

    @Test
    fun statisticsShowsThePreloadedReportAndTracksTabChanges() {
        val statistics = statistics()
        assertEquals("Statistics", statistics.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals("Top Merchants", statistics.binding.tabLayout.getTabAt(1)!!.text)
        // single() fails unless exactly one report fragment is attached.
        val report = statistics.supportFragmentManager.fragments.filterIsInstance<EmbedReportFragment>().single()
        val web = report.binding.container.getChildAt(0) as EmbedWebView
        // The report page is a local asset; the embedded report itself comes from the URL the
        // bridge hands to it.
        assertEquals("file:///android_asset/index.html", shadowOf(web).lastLoadedUrl)
        // The page reaches the app through the interface registered under the name "Mobile".
        val bridge = shadowOf(web).getJavascriptInterface("Mobile") as EmbedJsBridge
        assertEquals("ReportSection417bf684302c7a77c98a", bridge.pageName())
        // The URL is built from the bridge's own values and fetched from the stub server, so the
        // check proves the page name and token are accepted together.
        val page = URL(bridge.embededUrl() + "?pageName=" + bridge.pageName() + "&token=" + bridge.getToken()).readText()
        assertTrue(page.contains("<h3>ReportSection417bf684302c7a77c98a</h3>"))

        // the page loaded (progress 100): the next screen showing it runs the page's embedReport()
        web.webViewClient.onPageFinished(object : WebView(app) { override fun getProgress() = 100 }, "file:///android_asset/index.html")
        start(DashboardStatisticActivity::class.java)
        // The check is on the first screen's web view, so the second screen reuses that pooled
        // view instead of loading a new one.
        assertEquals("javascript:embedReport()", shadowOf(web).lastLoadedUrl)

        statistics.binding.viewPager.currentItem = 1
        // Switching to the second tab must record the top merchants state under the default event.
        until(Duration.ofSeconds(1)) { tracked(server, "INSIGHTS_TOP_MERCHANTS") }
    }

    @Test
    fun topMerchantsPageByTenAndPageAgainForThePeriodChosen() {
        // Started directly rather than through home(), since only the tab matters here.
        val statistics = start(DashboardStatisticActivity::class.java)
        statistics.binding.viewPager.currentItem = 1
        // The fragment for the second tab may not be created or resumed right after the page
        // changes.
        until { statistics.supportFragmentManager.fragments.any { it is TopMerchantFragment && it.isResumed } }
        val top = statistics.supportFragmentManager.fragments.filterIsInstance<TopMerchantFragment>().single()
        val list = top.requireView().findViewById<RecyclerView>(ViewIds.listRecyclerView)!!
        until { top.topMerchantListAdapter.itemCount == 10 }
        // The list must be laid out before scrolling, or it has no rows and the scroll cannot
        // reach the end.
        layout(top.requireView())
        list.scrollBy(0, 5000)
        // Scrolling 5000 pixels past an 800-pixel view reaches the end and asks for a second page,
        // which holds two rows, so 10 becomes 12.
        until { top.topMerchantListAdapter.itemCount == 12 }
        layout(top.requireView())
        list.scrollBy(0, 5000)
        // A further scroll at the end asks for nothing more, so the count stays at 12.
        assertEquals(12, top.topMerchantListAdapter.itemCount)

        top.binding.container.performClick()
        // Idling runs the fragment transaction that shows the sheet, so the lookup by tag below
        // finds it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = statistics.supportFragmentManager.findFragmentByTag("filter_bottomsheet") as FilterBottomSheet
        layout(sheet.requireView())
        (text(sheet.requireView(), "Last 3 Month").parent as View).performClick()
        sheet.requireView().findViewById<View>(ViewIds.actionButton)!!.performClick()
        // Applying a new period reloads the list from its first page, so the count drops back to
        // 10.
        until { top.topMerchantListAdapter.itemCount == 10 }
        assertEquals("Last 3 Month", top.binding.periodText.text.toString())
        layout(top.requireView())
        val first = texts(list.getChildAt(0)).map { it.text.toString() }
        assertEquals(listOf("Pulsa Jaya", "Rp 18,000,000", "Tier 4: 2"), first.take(3))
        // Each top-merchant row holds its own nested list, here with two items.
        assertEquals(2, list.getChildAt(0).findViewById<RecyclerView>(ViewIds.topMerchantList)!!.adapter!!.itemCount)
        list.scrollBy(0, 5000)
        // Paging works again for the new period, so the page counter starts over after a reload.
        until { top.topMerchantListAdapter.itemCount == 12 }
    }

    @Test
    fun rotatingTheStatisticsWithThePeriodSheetOpenClosesTheSheet() {
        // Built directly instead of through start, so leave does not back out of this screen;
        // recreate() stands in for a rotation.
        val rotated = Robolectric.buildActivity(DashboardStatisticActivity::class.java).setup()
        rotated.get().binding.viewPager.currentItem = 1
        until { rotated.get().supportFragmentManager.fragments.any { it is TopMerchantFragment && it.isResumed } }
        rotated.get().supportFragmentManager.fragments.filterIsInstance<TopMerchantFragment>().single().binding.container.performClick()
        // Idling lets the sheet attach before the activity is recreated.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        rotated.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After recreation nothing is registered under the sheet's tag, so the sheet is not
        // restored.
        assertEquals(null, rotated.get().supportFragmentManager.findFragmentByTag("filter_bottomsheet"))
    }
}
