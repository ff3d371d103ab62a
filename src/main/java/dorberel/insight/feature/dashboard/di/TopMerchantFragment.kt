/*
 * Shows the paged list of top merchants for the view model's selected filter. onViewCreated must
 * run setupRecycler before the first loadMerchants, because the load callbacks use the lateinit
 * adapter and scroll listener. Each page request observes the result the view model returns and
 * appends the merchants, toggling the progress bar by status. A short page detaches the scroll
 * listener. Choosing a filter in FilterBottomSheet stores it in the view model, resets paging,
 * clears the rows and loads the first page again. listCount makes responses that belong to the
 * earlier filter be dropped.
 */
package dorberel.insight.feature.dashboard.di

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.data.vo.Resource
import app.core.common.data.resource.ResourceStatus
import kudo.mobile.app.ui.widget.EndlessScrollListener
import dorberel.common.entity.TopMerchant
import dorberel.common.view.BaseFoFragment
import dorberel.insight.LayoutIds
import dorberel.insight.StringIds
import dorberel.insight.ViewIds
import dorberel.insight.databinding.TopMerchantFragmentBinding
import dorberel.insight.entity.FilterItem
import dorberel.login.entity.TopMerchantListResponse

class TopMerchantFragment() :
    BaseFoFragment<TopMerchantFragmentBinding, FilterViewModel>(), FilterBottomSheet.FilterSelectedListener {

    lateinit var mEndlessRecyclerOnScrollListener: EndlessScrollListener
    lateinit var topMerchantListAdapter: TopMerchantAdapter
    /**
     * A response with fewer merchants than this is taken to be the last page.
     */
    private val pageSize = 10
    private val startPage = 1
    /** Counts the lists begun at startPage, so a page asked for an earlier filter can be told apart. */
    private var listCount = 0

    companion object Factory{
        fun create(): TopMerchantFragment{
            return TopMerchantFragment()
        }
    }

    override fun getVariableId(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return LayoutIds.top_merchant_fragment
    }

    private fun setupRecycler(){
        // Setup Endless Scroll
        val linearLayoutManager = LinearLayoutManager(activity)
        mEndlessRecyclerOnScrollListener = object : EndlessScrollListener(linearLayoutManager) {
            // The page number comes from EndlessScrollListener when the user scrolls near the end.
            override fun loadMore(page: Int) {
                loadMerchants(page)
            }
        }

        //Setup Adapter
        val topMerchantList = ArrayList<TopMerchant>()
        // This list is the adapter's backing store and is mutated by it.
        topMerchantListAdapter = TopMerchantAdapter(topMerchantList)

        //Setup Recycler
        val recyclerView: RecyclerView = requireView().findViewById<RecyclerView>(ViewIds.listRecyclerView)!!
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL
            )
        )
        // Later detached when a short page arrives.
        recyclerView.addOnScrollListener(mEndlessRecyclerOnScrollListener)
        recyclerView.adapter = topMerchantListAdapter
    }

    private fun loadMerchants(page: Int){
        // Example: the first load of page 1 sets listCount to 1, and scrolling asks for page 2
        // under list 1. A filter change loads page 1 and sets listCount to 2, so a late reply for
        // that page 2 finds 1 != 2 and is dropped.
        if (page == startPage) listCount++
        val list = listCount
        viewModel?.let { filterViewModel ->
            filterViewModel.loadTopMerchants(page, pageSize).observe(this, object: Observer<Resource<TopMerchantListResponse>> {
                override fun onChanged(listResource: Resource<TopMerchantListResponse>) {
                    // A page of an earlier filter, still on its way when the list was cleared, is dropped.
                    if (list != listCount) return
                    when(listResource.status) {
                        ResourceStatus.SUCCESS -> {
                            view?.findViewById<ProgressBar>(ViewIds.listProgress)?.let {
                                it.visibility = View.GONE
                            }

                            listResource.data?.let { data ->
                                // Get List
                                data.merchants?.let { merchants ->
                                    if(merchants.size < pageSize){
                                        // Looks like it is last page.. so stop the scroll listener from loading more
                                        requireView().findViewById<RecyclerView>(ViewIds.listRecyclerView)!!.removeOnScrollListener(mEndlessRecyclerOnScrollListener)
                                    }
                                    // Appends rather than replaces, so pages add up in order of
                                    // arrival.
                                    topMerchantListAdapter.addMerchants(merchants)
                                }
                            }
                        }
                        ResourceStatus.ERROR -> {
                            // On error, the progress bar is hidden and the error message is shown
                            // in an alert.
                            requireView().findViewById<ProgressBar>(ViewIds.listProgress)!!.visibility = View.GONE
                            showAlert(activity,resources.getString(StringIds.errorTitle), listResource.message)

                        }
                        ResourceStatus.LOADING -> {
                            requireView().findViewById<ProgressBar>(ViewIds.listProgress)!!.visibility = View.VISIBLE
                        }
                        else->{
                            // Any other status is shown like loading.
                            requireView().findViewById<ProgressBar>(ViewIds.listProgress)!!.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }

    }

    /**
     * Order matters: the filter is stored first, then paging restarts at startPage, the old rows
     * are cleared, and loadMerchants(startPage) raises listCount so pending pages of the old
     * filter are ignored.
     */
    override fun onFilterSelected(selectedItem: FilterItem) {
        viewModel?.let {
            it.selectedFilter = selectedItem
            binding.periodText.text = it.selectedFilter.title
            mEndlessRecyclerOnScrollListener.resetPage(startPage, requireView().findViewById(ViewIds.listRecyclerView)!!)
            topMerchantListAdapter.clearMerchants()
            loadMerchants(startPage)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet gets this fragment as its listener, along with the current filter and the view
        // model's filter list.
        binding.container.setOnClickListener {
            viewModel?.let{
                // First initialize and setup the fragment
                val sheet = FilterBottomSheet.create(this, it.selectedFilter, it.filters)
                activity?.let { activity->
                    sheet.show(activity.supportFragmentManager, "filter_bottomsheet")
                }
            }
        }
        viewModel?.let {
            binding.periodText.text = it.selectedFilter.title
        }
        // Creates the lateinit adapter and scroll listener that the load on the next line relies
        // on.
        setupRecycler()
        loadMerchants(startPage)
    }
}
