/*
 * A bottom sheet that lists filters through FilterAdapter and keeps the user's pending choice in
 * mSelectedFilter. The adapter reports each tap back through onItemSelected, which only updates
 * that pending choice. The listener hears about it only when the action button is pressed, after
 * which the sheet dismisses. Closing the sheet any other way leaves the listener uncalled.
 */
package dorberel.insight.feature.dashboard.di

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.ButtonListBaseBinding
import dorberel.insight.entity.FilterItem

class FilterBottomSheet: BottomSheetDialogFragment(),FilterAdapter.FilterSelectionCallback {
    private lateinit var binding: ButtonListBaseBinding
    /**
     * Set only by create and not saved in any state.
     */
    private var listener: FilterSelectedListener? = null

    private lateinit var mSelectedFilter: FilterItem
    private lateinit var mFilterList: List<FilterItem>

    /**
     * Use create: mSelectedFilter and mFilterList are lateinit and are read in onViewCreated. A sheet
     * the system re-creates without them closes itself.
     */
    companion object Factory{
        fun create(
            filterSelected: FilterSelectedListener,
            filterItem: FilterItem,
            filterList: List<FilterItem>
        ): FilterBottomSheet {
            val fragment = FilterBottomSheet()
            fragment.listener = filterSelected
            fragment.mSelectedFilter = filterItem
            fragment.mFilterList = filterList
            return fragment
        }
    }

    interface FilterSelectedListener {
        fun onFilterSelected(filterItem: FilterItem)
    }

    /**
     * Only records the choice; nothing is sent until the action button is tapped.
     */
    override fun onItemSelected(selectedItem: FilterItem) {
        mSelectedFilter = selectedItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.bottomsheet_top_merchant_filter, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list is checked. create sets the list together with mSelectedFilter, so when
        // the list is set, so is the selection.
        if (!::mFilterList.isInitialized) return dismiss()

        val context: Context? = context

        context?.let {
            // Setup RecyclerView
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            // Replaces the default divider with the app's divider drawable.
            dividerItemDecoration.setDrawable(
                context.resources.getDrawable(AppDrawables.divider)
            )
            binding.recyclerView.addItemDecoration(dividerItemDecoration)
            // The adapter starts from the same selected item, so its checkmark opens on the filter
            // passed to create.
            var filterAdapter = FilterAdapter(context
                , mFilterList
                , mSelectedFilter
                , this)
            binding.recyclerView.adapter = filterAdapter

            // on button click
            binding.actionButton.setOnClickListener {
                // If no row was tapped, this sends the filter passed to create unchanged.
                listener?.onFilterSelected(mSelectedFilter)
                dismiss()
            }
        }
    }

}
