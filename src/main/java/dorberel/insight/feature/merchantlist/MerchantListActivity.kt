/*
 * A screen that lists merchants page by page, with search, filter and sort, each of which restarts
 * the list from the first page. Pages come from the view model's fetchMerchants, asked for by an
 * endless scroll listener on the list, and are appended to the adapter. listCount lets results
 * from an abandoned list be ignored. Filter and sort are chosen in bottom sheets that call back
 * into onFiltersSelected and onSortConfirmed. Those callbacks store the choice on the view model,
 * then clear and reload the list.
 */
package dorberel.insight.feature.merchantlist

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus
import kudo.mobile.app.ui.log.KudoLog
import kudo.mobile.app.ui.widget.EndlessScrollListener
import dorberel.common.auth.KeyboardUtils
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.StringIds
import dorberel.insight.ViewIds
import dorberel.insight.databinding.MerchantListBinding
import dorberel.insight.entity.FilterItem
import dorberel.login.entity.MerchantListResponse

class MerchantListActivity : KudoBaseFoActivity<MerchantListBinding, MerchantListViewModel>(),
    FilterBottomSheet.FilterSelectedListener,
    SortBottomSheet.SortSelectedCallback,
    MerchantListAdapter.MerchantClickListener {

    private val screenName = "INSIGHTS_MERCHANT_LIST"

    /**
     * Also marks the last page: a page with fewer merchants than this stops further loading.
     */
    private val pageSize = 10
    private val firstPage = 1

    lateinit var scrollListener: EndlessScrollListener
    lateinit var merchantListAdapter: MerchantListAdapter
    lateinit var toolbar: Toolbar

    override fun getLayoutId(): Int = LayoutIds.activity_merchant_list
    override fun getVariableId(): Int = -1

    /** Counts the lists begun at firstPage, so a page asked for an earlier list can be told apart. */
    private var listCount = 0

    /**
     * Each call observes the LiveData that fetchMerchants returns for that page. Merchants are
     * appended to the adapter in the order results arrive; a page asked before the list was begun
     * again (a new search, filter or sort) is dropped.
     */
    private fun loadPage(page: Int) {
        if (page == firstPage) listCount++
        val list = listCount
        // A new LiveData is observed for each call, tied to this activity's lifecycle.
        viewModel?.fetchMerchants(page, pageSize)?.observe(this, object : Observer<Resource<MerchantListResponse>> {
            override fun onChanged(listResource: Resource<MerchantListResponse>) {
                // For example, onCreate raises listCount to 1, so pages 2 and 3 from scrolling
                // carry list 1. A filter change then calls loadPage(1) and listCount becomes 2. A
                // late page 3 that still carries list 1 fails this check and is ignored.
                if (list != listCount) return
                when (listResource.status) {
                    ResourceStatus.ERROR -> {
                        findViewById<ProgressBar>(ViewIds.editProgress)!!.visibility = View.GONE
                        showAlert(getString(StringIds.errorTitle), listResource.message)
                    }
                    ResourceStatus.SUCCESS -> {
                        findViewById<ProgressBar>(ViewIds.editProgress)?.visibility = View.GONE
                        listResource.data?.merchants?.let {
                            // For example, 7 merchants with a pageSize of 10 mark the end, so the
                            // scroll listener is removed and no later page is asked for.
                            if (it.size < pageSize) {
                                findViewById<RecyclerView>(ViewIds.editList)!!.removeOnScrollListener(scrollListener)
                            }
                            merchantListAdapter.addMerchants(it)
                        }
                    }
                    else -> {
                        // Any status other than error or success shows the progress bar.
                        findViewById<ProgressBar>(ViewIds.editProgress)!!.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform's status bar height by resource name. An identifier of 0 means it
        // was not found, and the margin is then 0.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this@MerchantListActivity)
        // The listener asks for pages through loadMore with the page number it tracks. resetPage
        // sets that number back to firstPage when a list starts over.
        scrollListener = object : EndlessScrollListener(linearLayoutManager) {
            override fun loadMore(page: Int) = loadPage(page)
        }

        merchantListAdapter = MerchantListAdapter(ArrayList(), this@MerchantListActivity)
        findViewById<RecyclerView>(ViewIds.editList)!!.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(this@MerchantListActivity, DividerItemDecoration.VERTICAL))
            addOnScrollListener(scrollListener)
            adapter = merchantListAdapter
        }
    }

    /**
     * The query is stored on the view model, then the scroll page is reset, the shown merchants
     * are cleared and page one is loaded, the same restart used for filter and sort.
     */
    private fun searchMerchants(query: String) {
        KudoLog.logDebug("query for $query")
        viewModel?.let {
            binding?.nameInput?.let { nameInput ->
                KeyboardUtils.hideKeyboardFor(this, nameInput)
            }
            it.searchText = query
            scrollListener.resetPage(firstPage, findViewById(ViewIds.editList)!!)
            merchantListAdapter.clearMerchants()
            loadPage(firstPage)
        }
    }

    private fun updateFilterIcon() {
        binding?.run {
            viewModel?.run {
                // The filter indicator is shown only while at least one filter is picked.
                if (selectedFilters.isNotEmpty()) {
                    logoImage.visibility = View.VISIBLE
                } else {
                    logoImage.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Reverses onSearchButtonClick: the back icon, which finishes the activity, and the title area
     * shown in place of the search form.
     */
    private fun restoreToolbar() {
        binding?.let {
            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            it.containerLayout.visibility = View.VISIBLE
            it.formLayout.visibility = View.GONE
        }
    }

    /*********************************
     *   Override Implementations
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        enableTracking(screenName)
        super.onCreate(savedInstanceState)



        binding?.let { dataBinding ->
            toolbar = dataBinding.toolbar
            // The toolbar's parent must be a LinearLayout for this cast to work. The top margin
            // moves the toolbar below the status bar.
            val params = toolbar.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0,getStatusBarHeight(),0,0)
            toolbar.layoutParams = params
            toolbar.setNavigationIcon(AppDrawables.ic_back)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            // Must run before the first load, because results are written to the adapter and
            // scroll listener created here.
            setupRecyclerView()
            loadPage(firstPage)
        }
    }


    /*********************************
     *    Click Listeners
     */

    fun onFilterButtonClick(v: View) {
        viewModel?.let {
            // The sheet copies this list, so the view model's filters change only when
            // onFiltersSelected assigns the confirmed list.
            FilterBottomSheet.newInstance(this, it.selectedFilters)
                .show(supportFragmentManager, "filter_bottomsheet")
        }
    }

    fun onSearchButtonClick(v: View) {
        binding?.let {
            toolbar.setNavigationIcon(AppDrawables.ic_close)
            it.containerLayout.visibility = View.GONE
            it.formLayout.visibility = View.VISIBLE
            // Closing the search form also reloads the list with an empty query.
            toolbar.setNavigationOnClickListener {
                restoreToolbar()
                searchMerchants("")
            }
            it.nameInput.setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        searchMerchants(v.text.toString())
                        true
                    }
                    else -> false
                }
            }
        }
    }

    fun onSortButtonClick(v: View) {
        viewModel?.let {
            SortBottomSheet.newInstance(this, it.sortIndex)
                .show(supportFragmentManager, "sort_bottomsheet")
        }
    }

    /*********************************
     *    Bottom Sheet Callback
     */

    override fun onFiltersSelected(filters: MutableList<FilterItem>) {
        KudoLog.logDebug("selected filters = $filters")
        viewModel?.let {
            // Stores the copy confirmed in the sheet, then restarts the list from page one.
            it.selectedFilters = filters
            updateFilterIcon()
            scrollListener.resetPage(firstPage, findViewById(ViewIds.editList)!!)
            merchantListAdapter.clearMerchants()
            loadPage(firstPage)
        }
    }

    override fun onSortConfirmed(sortIndex: Int) {
        KudoLog.logDebug("selected sort = $sortIndex")
        viewModel?.let {
            // The same restart as onFiltersSelected, done after the sort index is stored.
            it.sortIndex = sortIndex
            scrollListener.resetPage(firstPage, findViewById(ViewIds.editList)!!)
            merchantListAdapter.clearMerchants()
            loadPage(firstPage)
        }
    }

    /*********************************
     *    Adapter Callback
     */

    override fun onMerchantClick(id: String) {
        navigator.openWebPage(this, id)
    }
}
