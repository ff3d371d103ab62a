/*
 * Covers a merchant's store list with paging and search, the store home with its contact actions,
 * and the store performance tabs against the stub server. names lays out a list and reads the
 * first text of each row that fits. home starts the store home for store M001-S02 of merchant M001
 * and waits until its data is bound. Paging follows the same rule as the merchant list: ten rows
 * first, then two more after a scroll past the end.
 */
package dorberel.insight

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import dorberel.common.entity.Merchant
import dorberel.common.entity.Store
import dorberel.insight.InsightScreens.app
import dorberel.insight.InsightScreens.layout
import dorberel.insight.InsightScreens.start
import dorberel.insight.InsightScreens.text
import dorberel.insight.InsightScreens.texts
import dorberel.insight.InsightScreens.tracked
import dorberel.insight.InsightScreens.until
import dorberel.insight.feature.storehome.StoreHomeActivity
import dorberel.insight.feature.storelist.StoreListActivity
import dorberel.insight.feature.storeperformance.StorePerformanceActivity
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedReportFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 11: a merchant's stores (paging, search), the store home and the store performance. */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest : InsightScreenTest() {
    /**
     * Unlike the merchant list helper, this one does not scroll back to the top first.
     */
    private fun names(list: RecyclerView): List<String> {
        layout(list)
        return (0 until list.childCount).map { texts(list.getChildAt(it))[0].text.toString() }
    }

    private fun home(): StoreHomeActivity {
        // Only the store id is passed in; the screen loads the store's details itself.
        val intent = Intent(app, StoreHomeActivity::class.java).putExtra("merchant_id", "M001").putExtra("store", Store(id = "M001-S02"))
        val home = start(StoreHomeActivity::class.java, intent)
        // Ready once the store is bound and the fragment tagged "loading" has gone.
        until { home.binding.store != null && home.supportFragmentManager.findFragmentByTag("loading") == null }
        return home
    }

    @Test
    fun storesLoadByPagesOfTenAlsoAfterASearchAndOpenTheStoreHome() {
        val intent = Intent(app, StoreListActivity::class.java).putExtra("merchant", Merchant(id = "M001", name = "Warung Sari"))
        val screen = start(StoreListActivity::class.java, intent)
        // The title is taken from the merchant carried in the intent.
        assertEquals("Warung Sari", screen.findViewById<android.widget.TextView>(ViewIds.formTitleView)!!.text.toString())
        until { screen.storeListAdapter.itemCount == 10 }
        val list = screen.findViewById<RecyclerView>(ViewIds.formRecyclerView)!!
        layout(list)
        list.scrollBy(0, 5000)
        // The scroll past the end asks for the second page, which has two stores.
        until { screen.storeListAdapter.itemCount == 12 }

        screen.onSearchButtonClick(screen.binding.root)
        assertEquals(View.VISIBLE, screen.binding.contentLayout.visibility)
        screen.binding.inputField.setText("merdeka")
        screen.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A search reloads from the first page, so the count returns to 10.
        until { screen.storeListAdapter.itemCount == 10 }
        layout(list)
        list.scrollBy(0, 5000)
        // Paging continues within the search results, up to 12.
        until { screen.storeListAdapter.itemCount == 12 }
        screen.binding.inputField.setText("bandung")
        screen.binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A second search replaces the first search's results instead of adding to them.
        until { names(list) == listOf("Warung Sari Bandung 2", "Warung Sari Bandung 6", "Warung Sari Bandung 10") }
        // The second text of a row is the store's address.
        assertEquals("Jl. Merdeka No. 11, Bandung", texts(list.getChildAt(0))[1].text.toString())

        list.getChildAt(0).performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals("M001", started.getStringExtra("merchant_id"))
        // The row opens the store home with the merchant id and the store parcel.
        assertEquals("M001-S02", started.getParcelableExtra<Store>("store")!!.id)
    }

    @Test
    fun storeRowsTakeTheWholeWidthOfTheList() {
        val screen = start(StoreListActivity::class.java, Intent(app, StoreListActivity::class.java).putExtra("merchant", Merchant(id = "M001")))
        until { screen.storeListAdapter.itemCount == 10 }
        val list = screen.findViewById<RecyclerView>(ViewIds.formRecyclerView)!!
        layout(list)
        // A row must span the full width of the list.
        assertEquals(list.width, list.getChildAt(0).width)
    }

    @Test
    fun storeHomeShowsTheStoreWithCallAndEmailAndOpensItsPerformance() {
        val home = home()
        val shown = texts(home.binding.root).map { it.text.toString() }
        // The first two texts both show the store name, followed by the address.
        assertEquals(listOf("Warung Sari Bandung 2", "Warung Sari Bandung 2", "Jl. Merdeka No. 11, Bandung"), shown.take(3))
        for (uri in listOf("tel:+62 21 555 0001", "mailto:store2.m001@example.com")) {
            val intent = Intent(if (uri.startsWith("tel")) Intent.ACTION_DIAL else Intent.ACTION_SENDTO, Uri.parse(uri))
            // Each intent gets a handler registered, so the actions find somewhere to send it.
            shadowOf(app.packageManager).addResolveInfoForIntent(intent,
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "contact.app"; name = "Contact" } })
        }
        // Here the text itself takes the click, not its parent as on the merchant detail.
        text(home.binding.root, "Call").performClick()
        assertEquals("tel:+62 21 555 0001", shadowOf(home).nextStartedActivity.dataString)
        text(home.binding.root, "Email").performClick()
        assertEquals("mailto:store2.m001@example.com", shadowOf(home).nextStartedActivity.dataString)
        (text(home.binding.root, "Store performance").parent as View).performClick()
        // The performance screen gets the store under "store_extra".
        assertEquals("M001-S02", shadowOf(home).nextStartedActivity.getParcelableExtra<Store>("store_extra")!!.id)
    }

    @Test
    fun storePerformanceShowsOneReportTabPerPageAndTracksTabs() {
        val home = home()
        (text(home.binding.root, "Store performance").parent as View).performClick()
        val performance = start(StorePerformanceActivity::class.java, shadowOf(home).nextStartedActivity)
        val tabs = performance.binding.tabLayout
        // A store has two report pages, so two tabs, against three for a merchant.
        assertEquals(listOf("Sales", "Orders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The toolbar's first text is the store name.
        assertEquals("Warung Sari Bandung 2", texts(performance.binding.toolbar)[0].text.toString())
        val bridge = performance.supportFragmentManager.fragments.filterIsInstance<EmbedReportFragment>()
            .map { shadowOf(it.binding.container.getChildAt(0) as android.webkit.WebView).getJavascriptInterface("Mobile") as EmbedJsBridge }[0]
        // The first report's bridge carries the sales page name and the store's id.
        assertEquals(listOf("ReportSectionStoreSales", "M001-S02"), listOf(bridge.pageName(), bridge.storeID()))
        performance.binding.viewPager.currentItem = 1
        // Showing the second tab must record the store orders state.
        until(Duration.ofSeconds(1)) { tracked(server, "INSIGHTS_STORE_ORDERS") }
    }
}
