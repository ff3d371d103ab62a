/*
 * A bottom sheet where the user picks filters from four fixed tiers and hands the picks back to a
 * listener on confirm. The listener and the starting selection are set only through newInstance.
 * The adapter edits the sheet's selection list in place and reports it through onSelectionChanged.
 * The secondary button empties the selection. The primary button passes the selection to the
 * listener and closes the sheet. The close image closes it without reporting anything.
 */
package dorberel.insight.feature.merchantlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.ButtonPairBaseBinding
import dorberel.insight.entity.FilterItem

class FilterBottomSheet : BottomSheetDialogFragment(), FilterAdapter.FilterSelectionCallback {

    interface FilterSelectedListener {
        fun onFiltersSelected(filters: MutableList<FilterItem>)
    }

    /**
     * The adapter passes back the same list object it was built on, so this assignment leaves the
     * reference unchanged.
     */
    override fun onSelectionChanged(filters: MutableList<FilterItem>) {
        selectedFilters = filters
    }

    /**
     * The list passed in is copied, and the adapter is built on the copy, so the caller's list
     * stays as it was when the sheet is closed without confirming.
     */
    companion object {
        fun newInstance(filterSelected: FilterSelectedListener, selectedFilter: MutableList<FilterItem>): FilterBottomSheet =
            FilterBottomSheet().also {
                it.filterSelectedListener = filterSelected
                it.selectedFilters = selectedFilter.toMutableList()
            }
    }

    /*********************************
     *    Variables / Initializations
     */

    private var filterSelectedListener: FilterSelectedListener? = null

    private val allFilters = listOf(
        FilterItem("tier 1", "Tier 1"),
        FilterItem("tier 2", "Tier 2"),
        FilterItem("tier 3", "Tier 3"),
        FilterItem("tier 4", "Tier 4")
    )

    /**
     * Replaced in newInstance by a copy of the caller's list. The adapter and both buttons all
     * work on this one list.
     */
    private var selectedFilters: MutableList<FilterItem> = ArrayList()

    private lateinit var binding: ButtonPairBaseBinding

    /*********************************
     *    Fragment Lifecycle Methods
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.bottomsheet_merchant_filter, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached context nothing below is set up, and the buttons get no listeners.
        val context = context ?: return
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.setDrawable(context.resources.getDrawable(AppDrawables.divider))
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        val filterAdapter = FilterAdapter(context, allFilters, selectedFilters, this)
        binding.recyclerView.adapter = filterAdapter

        binding.secondaryButton.setOnClickListener {
            selectedFilters.clear()
            filterAdapter.clearSelection()
        }
        // Only this path reports the edited copy. A sheet closed any other way reports nothing.
        binding.primaryButton.setOnClickListener {
            filterSelectedListener?.onFiltersSelected(selectedFilters)
            dismiss()
        }
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
