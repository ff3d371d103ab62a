/*
 * Lists a merchant's stores ten at a time, fetches further pages as the list scrolls, and lets the
 * user narrow the list with a search query. Every request goes through fetchStores, which drops
 * replies meant for an earlier list, appends successful pages to the adapter and detaches the
 * scroll listener after a short page. submitQuery clears the adapter, resets the scroll listener
 * and restarts at page 1. Because loadMore reads the shared query field, later pages are fetched
 * for the same search.
 */
package dorberel.insight.feature.storelist

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus
import kudo.mobile.app.ui.log.KudoLog
import kudo.mobile.app.ui.widget.EndlessScrollListener
import dorberel.base.view.ExtrasReceiver
import dorberel.common.auth.KeyboardUtils
import dorberel.common.entity.Merchant
import dorberel.common.entity.Store
import dorberel.common.view.KudoBaseFoActivity
import dorberel.insight.R
import dorberel.insight.databinding.FormBaseBinding
import dorberel.login.entity.StoreListResponse

/**
 * Passed to StoreListAdapter as its StoreClickListener, so store taps arrive at onStoreClick.
 */
class StoreListActivity : KudoBaseFoActivity<FormBaseBinding, StoreListViewModel>(), ExtrasReceiver, StoreListAdapter.StoreClickListener{
    override fun getLayoutId() = R.layout.activity_store_list
    override fun getVariableId() = -1
    private val screenName: String = "INSIGHTS_STORE_LIST"
    lateinit var storeListAdapter: StoreListAdapter
    lateinit var mEndlessRecyclerOnScrollListener: EndlessScrollListener
    lateinit var merchant: Merchant
    lateinit var toolbar: Toolbar
    /**
     * Used both as the request size and as the threshold below which a page counts as the last
     * one.
     */
    private val pageSize = 10
    private val startPage = 1
    private var query: String = ""
    /** Counts the lists begun at startPage, so a page asked for an earlier search can be told apart. */
    private var listCount = 0

    override fun receiveExtras(extras: Bundle) {
        merchant = extras.getParcelable<Parcelable>("merchant") as Merchant
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        enableTracking(screenName)
        super.onCreate(savedInstanceState)

        binding?.run {
            this@StoreListActivity.toolbar = this.toolbar

            // Keep the toolbar below the status bar
            (toolbar?.layoutParams as LinearLayout.LayoutParams).setMargins(0, getStatusBarHeight(), 0, 0)
            toolbar?.layoutParams = toolbar?.layoutParams
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
            toolbar?.setNavigationOnClickListener({
                finish()
            })

            findViewById<TextView>(R.id.formTitleView)!!.text = merchant.name

            // Must run before the first fetch, since the success branch uses the adapter and
            // scroll listener lateinit fields that this sets.
            setupRecyclerView()

            fetchStores(startPage, query)
        }

    }

    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        mEndlessRecyclerOnScrollListener = object: EndlessScrollListener(layoutManager){
            override fun loadMore(page: Int) {
                // Reads the query field at call time, so after a search the next pages are fetched
                // with the new text.
                fetchStores(page, query)
            }
        }

        storeListAdapter = StoreListAdapter(arrayListOf(), this)

        findViewById<RecyclerView>(R.id.formRecyclerView)!!.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(this@StoreListActivity, DividerItemDecoration.VERTICAL))
            addOnScrollListener(mEndlessRecyclerOnScrollListener)
            adapter = storeListAdapter
        }
    }

    /**
     * Page 1 is asked for on the first load and after each search, and each such call bumps
     * listCount before capturing it in list. For example, the first load takes list 1. A search
     * while its reply is pending makes listCount 2, so the late reply for list 1 returns early. A
     * scroll to page 2 keeps listCount at 2, and its reply is kept. When viewModel is null, no
     * request is made, though the count was still bumped.
     */
    private fun fetchStores(page: Int, query: String){
        if (page == startPage) listCount++
        val list = listCount
        viewModel?.run {
            fetchStores(page, pageSize, merchant.id, query).observe(this@StoreListActivity, object: Observer<Resource<StoreListResponse>> {
                override fun onChanged(listResource: Resource<StoreListResponse>) {
                    // A page of an earlier search, still on its way when the list was cleared, is dropped.
                    if (list != listCount) return
                    when(listResource.status){
                        ResourceStatus.SUCCESS ->{
                            findViewById<ProgressBar>(R.id.formProgress)?.visibility = View.GONE

                            listResource.data?.run {
                                stores?.let { stores ->
                                    // A short page means there is nothing more to load
                                    if(stores.size < pageSize){
                                        findViewById<RecyclerView>(R.id.formRecyclerView)!!.removeOnScrollListener(mEndlessRecyclerOnScrollListener)
                                    }
                                    // Pages are appended as they arrive; null data or a null
                                    // stores list adds nothing.
                                    storeListAdapter.addStores(stores)
                                }
                            }
                        }
                        ResourceStatus.ERROR ->{
                            findViewById<ProgressBar>(R.id.formProgress)!!.visibility = View.GONE
                            showAlert(getString(R.string.cannot_proceed), listResource.message)
                        }
                        ResourceStatus.LOADING ->{
                            findViewById<ProgressBar>(R.id.formProgress)!!.visibility = View.VISIBLE
                        }
                        else ->{
                            findViewById<ProgressBar>(R.id.formProgress)!!.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Swaps the header for the search layout and turns the navigation icon into a cross that calls
     * showSearchBar. The editor listener is set again on every tap.
     */
    fun onSearchButtonClick(view: View){
        binding?.run {
            toolbar.setNavigationIcon(R.drawable.ic_cross_black)
            relativeLayout.visibility = View.GONE
            contentLayout.visibility = View.VISIBLE

            toolbar.setNavigationOnClickListener(View.OnClickListener {
                showSearchBar()
            })

            // Only the keyboard's search action submits the text; returning false for other
            // actions leaves them to the default handling.
            inputField.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                when(actionId){
                    EditorInfo.IME_ACTION_SEARCH ->{
                        submitQuery(v.text.toString())
                        true
                    }
                    else -> {
                        false
                    }
                }
            })
        }
    }


    /**
     * Nothing runs when viewModel is null. The query is set and the adapter cleared before the
     * scroll listener's page is reset to startPage and page 1 is fetched, so old rows are gone and
     * later pages carry the new text. An empty query fetches the same first page as at start.
     */
    private fun submitQuery(q: String){
        KudoLog.logDebug("query for $q")
        viewModel?.run {
            binding?.run { inputField?.let { KeyboardUtils.hideKeyboardFor(this@StoreListActivity, it) } }
            query = q
            storeListAdapter.clearStores()
            mEndlessRecyclerOnScrollListener.resetPage(startPage, findViewById(R.id.formRecyclerView)!!)
            fetchStores(startPage, q)
        }
    }

    /**
     * Restores the header layout, hides the search content and sets the navigation back to an
     * arrow that finishes the activity.
     */
    private fun showSearchBar(){
        binding?.run {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
            relativeLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.GONE

            toolbar.setNavigationOnClickListener({
                finish()
            })
        }
    }

    override fun onStoreClick(store: Store) {
        navigator.openStoreSection(this, merchant.id, store)
    }


}
