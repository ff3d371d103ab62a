/*
 * Shows a fixed list of filter choices as rows with a checkmark, and tapping a row adds it to or
 * removes it from a selection list. The adapter edits the caller's list directly, redraws every
 * row after each tap and then passes that same list to the callback. Each holder finds its views
 * once, and bind sets only the title and whether the checkmark is visible.
 */
package dorberel.insight.feature.merchantlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorberel.insight.LayoutIds
import dorberel.insight.ViewIds
import dorberel.insight.entity.FilterItem

/**
 * The selection list is changed in place, not copied, so the caller's own list reflects every tap.
 */
class FilterAdapter(
    private val context: Context,
    private val items: List<FilterItem>,
    private var selectedFilters: MutableList<FilterItem>,
    private val callback: FilterSelectionCallback

) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    interface FilterSelectionCallback {
        fun onSelectionChanged(filters: MutableList<FilterItem>)
    }

    fun isSelected(item: FilterItem): Boolean = selectedFilters.contains(item)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) = holder.bind(items[position])

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FilterViewHolder =
        FilterViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_filter_selector, viewGroup, false))

    override fun getItemCount(): Int = items.size

    /**
     * Empties the shared list and redraws every row, but does not call the callback.
     */
    fun clearSelection() {
        selectedFilters.clear()
        notifyDataSetChanged()
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var filterName: TextView = itemView.findViewById<TextView>(ViewIds.titleView)!!
        private var filterCheck: ImageView = itemView.findViewById<ImageView>(ViewIds.relativeImage)!!
        /**
         * The row layout's root must be a RelativeLayout that holds both ids above, or creating a
         * holder throws.
         */
        private var filterRow: RelativeLayout = itemView as RelativeLayout

        init {
            filterRow.setOnClickListener {
                // A second tap before the rows are laid out again finds no position, and is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = items[adapterPosition]
                if (selectedFilters.contains(item)) {
                    selectedFilters.remove(item)
                } else {
                    selectedFilters.add(item)
                }
                notifyDataSetChanged()
                callback.onSelectionChanged(selectedFilters)
            }
        }

        fun bind(item: FilterItem) {
            filterName.text = item.title
            filterCheck.visibility = if (isSelected(item)) View.VISIBLE else View.GONE
        }
    }
}
