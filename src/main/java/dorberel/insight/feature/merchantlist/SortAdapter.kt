/*
 * Shows sort labels as a single-choice radio list. Every holder shares the adapter's
 * selectedPosition. A row tap stores that row's position, redraws all rows so only it is checked,
 * and reports the position through OnSortChangedListener. resetSelection moves the check back to
 * the first row without calling the listener.
 */
package dorberel.insight.feature.merchantlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import dorberel.insight.LayoutIds
import dorberel.insight.ViewIds

class SortAdapter internal constructor(
    private val mContext: Context,
    private val mItems: List<String>,
    private var selectedPosition: Int,
    private val sortSelectionCallback: OnSortChangedListener
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    override fun onBindViewHolder(filterAdapterViewHolder: SortViewHolder, position: Int) {
        filterAdapterViewHolder.bind(mItems[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SortViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(LayoutIds.item_sort_selector, viewGroup, false)
        return SortViewHolder(itemView)
    }

    fun resetSelection() {
        selectedPosition = 0
        // A full redraw is needed because the previously checked row could be anywhere, and each
        // rebind recomputes its own check state.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var sortNameView: TextView = itemView.findViewById<TextView>(ViewIds.storeRadioName)!!
        /**
         * The cast requires the item layout's root to be a LinearLayout, or holder creation fails.
         */
        private var sortLayout: LinearLayout = itemView as LinearLayout
        private var radioButton: AppCompatRadioButton = itemView.findViewById<AppCompatRadioButton>(ViewIds.storeRadioButton)!!

        init {
            sortLayout.setOnClickListener {
                // adapterPosition is this holder's current position
                selectedPosition = adapterPosition
                notifyDataSetChanged()
                sortSelectionCallback.onSortChanged(selectedPosition)
            }
        }

        fun bind(item: String) {
            this.sortNameView.text = item
            // The check state comes only from selectedPosition, so a recycled holder never keeps
            // an old check; with selectedPosition 2, only the third row is checked.
            radioButton.isChecked = adapterPosition == selectedPosition
        }
    }

    interface OnSortChangedListener {
        fun onSortChanged(sort: Int)
    }
}
