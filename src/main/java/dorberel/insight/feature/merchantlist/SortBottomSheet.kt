/*
 * Bottom sheet that lets the user pick a sort order and confirm it. newInstance stores the
 * callback and the current choice, and onViewCreated hands that choice to a SortAdapter. The
 * adapter reports each tap back into selectedSort through onSortChanged. Only the primary button
 * passes selectedSort to the callback. The secondary button resets to the first option, and the
 * close image dismisses without reporting.
 */
package dorberel.insight.feature.merchantlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorberel.insight.AppDrawables
import dorberel.insight.LayoutIds
import dorberel.insight.databinding.ButtonPairAltBaseBinding

class SortBottomSheet : BottomSheetDialogFragment(), SortAdapter.OnSortChangedListener {

    /**
     * Labels appear in this order, and their indexes are what the callback receives.
     */
    private var sortOptions: List<String> =
        arrayListOf("Ascending", "Descending", "Lower tier first", "Higher tier first")

    private var selectedSort = 0
    /**
     * Set only by newInstance; a sheet built any other way confirms to no one.
     */
    private var callback: SortSelectedCallback? = null

    private lateinit var binding: ButtonPairAltBaseBinding

    override fun onSortChanged(sort: Int) {
        this.selectedSort = sort
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.bottomsheet_merchant_sort,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Setup runs only while a context is attached; without one, no adapter or listeners are
        // set.
        this.context?.let {
            val decoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it.resources.getDrawable(AppDrawables.divider))
            binding.recyclerView.addItemDecoration(decoration)

            val adapter = SortAdapter(it, sortOptions, selectedSort, this)
            binding.recyclerView.adapter = adapter
            binding.secondaryButton.setOnClickListener {
                // Both the sheet's value and the adapter's radio state are reset, because
                // resetSelection does not call onSortChanged.
                selectedSort = 0
                adapter.resetSelection()
            }
            binding.primaryButton.setOnClickListener {
                callback?.onSortConfirmed(selectedSort)
                dismiss()
            }
            binding.imageView.setOnClickListener { dismiss() }
        }
    }

    interface SortSelectedCallback {
        fun onSortConfirmed(selectedSort: Int)
    }

    companion object {

        /**
         * The values live in plain fields rather than the fragment's arguments, so a sheet
         * recreated by the system starts at selection 0 with no callback.
         */
        fun newInstance(sortSelected: SortSelectedCallback, selectedSort: Int): SortBottomSheet {

            val sortSheet = SortBottomSheet()
            sortSheet.callback = sortSelected
            sortSheet.selectedSort = selectedSort
            return sortSheet
        }
    }
}
