/*
 * Covers the merchant list with its paging, tier filter, sort and search, then the merchant detail
 * with its contact actions, the merchant performance tabs and the error dialog for an unknown
 * merchant. The tests run against the stub server. names reads the first text of each row that
 * fits on screen. choose ticks rows in a bottom sheet and presses its primary button. detail
 * starts a detail screen and waits for its data. Every filter, sort or search reloads the list
 * asynchronously, so the tests wait through until and then check that paging restarts.
 */
package dorberel.insight

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import dorberel.insight.InsightScreens.app
import dorberel.insight.InsightScreens.layout
import dorberel.insight.InsightScreens.start
import dorberel.insight.InsightScreens.text
import dorberel.insight.InsightScreens.texts
import dorberel.insight.InsightScreens.tracked
import dorberel.insight.InsightScreens.until
import dorberel.insight.feature.merchantdetail.MerchantDetailActivity
import dorberel.insight.feature.merchantlist.MerchantListActivity
import dorberel.insight.feature.merchantperformance.MerchantPerformanceActivity
import dorberel.insight.webview.EmbedJsBridge
import dorberel.insight.webview.EmbedReportFragment
import dorberel.common.entity.Merchant
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 10: the merchant list (paging, tier filter, sort, search), the merchant detail and its performance. */
@RunWith(RobolectricTestRunner::class)
class MerchantScreensTest : InsightScreenTest() {
    /**
     * Returns only the rows that fit an 800-pixel layout, not the whole adapter.
     */
    private fun names(screen: MerchantListActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(ViewIds.editList)!!
        // Scrolling back to the top first makes the names start at the first item, even after
        // earlier scrolls.
        list.scrollToPosition(0)
        layout(list)
        return (0 until list.childCount).map { texts(list.getChildAt(it))[0].text.toString() }
    }

    /** Ticks the rows of a sheet's list whose text is given, then presses its primary button. */
    private fun choose(screen: MerchantListActivity, tag: String, vararg rows: String) {
        // Idling commits the transaction that shows the sheet, so the lookup by tag below finds
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        rows.forEach {
            // The sheet is laid out again before each tick, so the row for the next text exists
            // when it is looked up.
            layout(sheet)
            (text(sheet, it).parent as View).performClick()
        }
        // The primary button applies the ticked rows; closing the sheet any other way does not.
        sheet.findViewById<View>(ViewIds.primaryButton)!!.performClick()
    }

    private fun detail(id: String): MerchantDetailActivity {
        val detail = start(MerchantDetailActivity::class.java, Intent(app, MerchantDetailActivity::class.java).putExtra("merchant_id", id))
        // The screen is ready once the merchant is bound and the fragment tagged "loading" has
        // gone.
        until { detail.binding.merchant != null && detail.supportFragmentManager.findFragmentByTag("loading") == null }
        return detail
    }

    @Test
    fun merchantsLoadByPagesOfTenAgainAfterASortAndARowOpensItsDetail() {
        val screen = start(MerchantListActivity::class.java)
        // The first page holds 10 merchants.
        until { screen.merchantListAdapter.itemCount == 10 }
        val list = screen.findViewById<RecyclerView>(ViewIds.editList)!!
        layout(list)
        list.scrollBy(0, 5000)
        // Scrolling past the end asks for the second page of two, so 10 becomes 12.
        until { screen.merchantListAdapter.itemCount == 12 }
        assertEquals(listOf("Apotek Sehat", "Bakso Pak Kumis"), names(screen).take(2))
        // A row shows the name, company and contact, address and tier count, in that order.
        assertEquals(listOf("Apotek Sehat", "PT Sehat Selalu · Dr. Lestari", "Jl. Sudirman No. 5, Jakarta", "Tier 1: 2"),
            texts(list.getChildAt(0)).map { it.text.toString() })
        list.getChildAt(0).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MerchantDetailActivity::class.java.name, next.component!!.className)
        // The first row in the default order is merchant M005, and its id travels under
        // "merchant_id".
        assertEquals("M005", next.getStringExtra("merchant_id"))

        // The handlers take a view argument; the root only fills that argument.
        screen.onSortButtonClick(screen.binding.root)
        choose(screen, "sort_bottomsheet", "Descending")
        until { names(screen).firstOrNull() == "Warung Sari" }
        list.scrollBy(0, 5000)
        // Sorting reloads from the first page, and paging reaches all 12 again afterwards.
        until { screen.merchantListAdapter.itemCount == 12 }
    }

    @Test
    fun closingTheTierSheetWithoutApplyKeepsTheFilter() {
        val screen = start(MerchantListActivity::class.java)
        until { screen.merchantListAdapter.itemCount == 10 }
        screen.onFilterButtonClick(screen.binding.root)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("filter_bottomsheet")!!.requireView()
        layout(sheet)
        (text(sheet, "Tier 1").parent as View).performClick()
        // This button closes the sheet without applying, so the ticked tier must not reach the
        // request.
        sheet.findViewById<View>(ViewIds.buttonPairImage)!!.performClick()

        screen.onSortButtonClick(screen.binding.root)
        choose(screen, "sort_bottomsheet", "Descending")
        until { names(screen).firstOrNull() == "Warung Sari" }
        // A full first page of ten after the sort shows that the ticked but unapplied tier was
        // dropped.
        assertEquals(10, screen.merchantListAdapter.itemCount)
    }

    @Test
    fun tierFilterSortAndSearchReachTheRequest() {
        val screen = start(MerchantListActivity::class.java)
        until { screen.merchantListAdapter.itemCount == 10 }
        screen.onFilterButtonClick(screen.binding.root)
        choose(screen, "filter_bottomsheet", "Tier 1", "Tier 3")
        // With tiers 1 and 3 applied, eight merchants remain.
        until { screen.merchantListAdapter.itemCount == 8 }
        // The logo image is shown once a tier filter is applied.
        assertEquals(View.VISIBLE, screen.binding.logoImage.visibility)

        screen.onSortButtonClick(screen.binding.root)
        choose(screen, "sort_bottomsheet", "Descending")
        until { names(screen).firstOrNull() == "Warung Sari" }
        // The descending sort is applied on top of the tier filter, and both reach the same
        // request.
        assertEquals(listOf("Warung Sari", "Sate Madura 99", "Roti Bunda"), names(screen).take(3))

        screen.onSearchButtonClick(screen.binding.root)
        assertEquals(View.VISIBLE, screen.binding.formLayout.visibility)
        screen.binding.nameInput.setText("kopi")
        // The search action on the keyboard submits the name typed in.
        screen.binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Only one merchant's name contains "kopi".
        until { names(screen) == listOf("Kedai Kopi Senja") }
    }

    @Test
    fun closingTheSearchShowsEveryMerchantOnceFromTheFirstPage() {
        val screen = start(MerchantListActivity::class.java)
        until { screen.merchantListAdapter.itemCount == 10 }
        screen.onSearchButtonClick(screen.binding.root)
        screen.binding.nameInput.setText("n")
        screen.binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching for "n" puts a different merchant first, which marks the search results as
        // loaded.
        until { names(screen).firstOrNull() == "Es Teh Manis" }

        (0 until screen.toolbar.childCount).map { screen.toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        // The toolbar's image button closes the search, and the list reloads from its first page
        // in the default order.
        until { names(screen).firstOrNull() == "Apotek Sehat" }
        val list = screen.findViewById<RecyclerView>(ViewIds.editList)!!
        layout(list)
        list.scrollBy(0, 5000)
        until { screen.merchantListAdapter.itemCount == 12 }
        val adapter = screen.merchantListAdapter
        // Binding each position into a fresh holder reads all 12 items, including those that do
        // not fit on screen.
        val shown = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }
                .let { texts(it.itemView)[0].text.toString() }
        }
        // Twelve distinct names mean that no page from the search or from the reload was added
        // twice.
        assertEquals(12, shown.distinct().size)
    }

    @Test
    fun aPageAskedBeforeANewSearchStaysOutOfItsResults() {
        val screen = start(MerchantListActivity::class.java)
        until { screen.merchantListAdapter.itemCount == 10 }
        val list = screen.findViewById<RecyclerView>(ViewIds.editList)!!
        layout(list)
        // Scrolling to the end asks for the second page, and the search below starts while that
        // request may still be pending.
        list.scrollBy(0, 5000)
        screen.onSearchButtonClick(screen.binding.root)
        screen.binding.nameInput.setText("kopi")
        screen.binding.nameInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        until { names(screen).contains("Kedai Kopi Senja") }
        // The pause gives the earlier page request time to return, and idling then delivers it, so
        // a late page would show up here.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the search result remains; the page asked for earlier was not appended to it.
        assertEquals(listOf("Kedai Kopi Senja"), names(screen))
    }

    @Test
    fun detailShowsTheMerchantAndItsContactAndCardActions() {
        val detail = detail("M003")
        val root = detail.binding.root
        val shown = texts(root).map { it.text.toString() }
        assertEquals(listOf("Kedai Kopi Senja", "PT Senja Rasa · Rina Wati", "Jl. Sudirman No. 3, Surabaya"), shown.take(3))
        // The store count is the text shown right after the "Email" label.
        assertEquals("3 stores", shown[shown.indexOf("Email") + 1])

        for (intent in listOf(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+62 21 700 0002")),
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:m003@example.com")),
                Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=628111000002")).setPackage("com.whatsapp"))) {
            // Each intent gets a handler registered in the package manager, so the screen finds
            // somewhere to send it.
            shadowOf(app.packageManager).addResolveInfoForIntent(intent,
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "contact.app"; name = "Contact" } })
        }
        (text(root, "Call").parent as View).performClick()
        assertEquals("tel:+62 21 700 0002", shadowOf(detail).nextStartedActivity.dataString)
        (text(root, "Email").parent as View).performClick()
        assertEquals("mailto:m003@example.com", shadowOf(detail).nextStartedActivity.dataString)
        (text(root, "WhatsApp").parent as View).performClick()
        assertEquals("https://api.whatsapp.com/send?phone=628111000002", shadowOf(detail).nextStartedActivity.dataString)
        (text(root, "3 stores").parent as View).performClick()
        // The stores link sends the merchant under "merchant", while the performance link below
        // uses "merchant_extra".
        assertEquals("M003", shadowOf(detail).nextStartedActivity.getParcelableExtra<Merchant>("merchant")!!.id)
        (text(root, "Merchant performance").parent as View).performClick()
        assertEquals("M003", shadowOf(detail).nextStartedActivity.getParcelableExtra<Merchant>("merchant_extra")!!.id)
    }

    @Test
    fun performanceShowsOneReportTabPerPageAndTracksTabs() {
        val detail = detail("M003")
        (text(detail.binding.root, "Merchant performance").parent as View).performClick()
        // Started from the intent the click recorded, so the merchant reaches the screen as the
        // detail sends it.
        val performance = start(MerchantPerformanceActivity::class.java, shadowOf(detail).nextStartedActivity)
        val tabs = performance.binding.tabLayout
        // There is one tab for each report page, in the order Sales, Orders, Promo.
        assertEquals(listOf("Sales", "Orders", "Promo"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val bridges = performance.supportFragmentManager.fragments.filterIsInstance<EmbedReportFragment>()
            .map { shadowOf(it.binding.container.getChildAt(0) as android.webkit.WebView).getJavascriptInterface("Mobile") as EmbedJsBridge }
        // Each report fragment's bridge carries the page name for its own tab.
        assertEquals(listOf("ReportSectionMerchantSales", "ReportSectionMerchantOrders", "ReportSectionMerchantPromo"), bridges.map { it.pageName() })
        // The bridge's merchant id differs from the merchant's own id.
        assertEquals("GP-M003", bridges[0].merchantID())
        performance.binding.viewPager.currentItem = 2
        // Showing the third tab must record the promo state.
        until(Duration.ofSeconds(1)) { tracked(server, "INSIGHTS_MERCHANT_PROMO") }
    }

    @Test
    fun anUnknownMerchantShowsTheServersMessage() {
        val detail = start(MerchantDetailActivity::class.java, Intent(app, MerchantDetailActivity::class.java).putExtra("merchant_id", "M999"))
        // An unknown id gets an error reply from the server, and the screen shows it in an
        // AlertDialog.
        until { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("merchant not found", texts(dialog.window!!.decorView).first { it.id == android.R.id.message }.text.toString())
        // The progress view is hidden once the error arrives, so the screen does not keep loading.
        assertEquals(View.GONE, detail.findViewById<View>(ViewIds.detailProgress)!!.visibility)
    }
}
