/*
 * Shows a list of FilterItem rows and puts a checkmark on each row whose code equals the currently
 * selected item's code. The selection is held in the adapter itself. A tap replaces it, redraws
 * every row and then reports the new item through FilterSelectionCallback. Items are compared by
 * code only, so two items sharing a code are checked together.
 */
package dorberel.insight.feature.dashboard.di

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

class FilterAdapter(
    private val mContext: Context,
    private val mItems: List<FilterItem>,
    private var selectedItem: FilterItem,
    private val filterSelectionCallback: FilterSelectionCallback
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Called after every tap, including a tap on the row that is already selected.
     */
    interface FilterSelectionCallback {
        fun onItemSelected(filterItem: FilterItem)
    }

    /**
     * The parent is passed only for layout params; attachToRoot is false because RecyclerView adds
     * the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(mContext)
                .inflate(LayoutIds.item_top_merchant_filter_selector, viewGroup, false)
        )
    }

    override fun onBindViewHolder(filterAdapterViewHolder: FilterViewHolder, i: Int) {
        filterAdapterViewHolder.bind(mItems[i])
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class FilterViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById<TextView>(ViewIds.storeLabel)!!
        /**
         * The row layout's root must be a RelativeLayout holding storeLabel and storeIcon, or
         * creating the holder throws.
         */
        private val itemLayout: RelativeLayout = itemView as RelativeLayout
        private val checkmark: ImageView = itemView.findViewById<ImageView>(ViewIds.storeIcon)!!
        fun bind(item: FilterItem) {
            nameView.text = item.title
            // Example: with selected code "b" and rows "a", "b", "c", only the second row shows
            // the checkmark; the others are GONE so they take no space.
            if (mItems[adapterPosition].code == (selectedItem.code)) {
                checkmark.visibility = View.VISIBLE
            } else {
                checkmark.visibility = View.GONE
            }
        }

        init {
            itemLayout.setOnClickListener {
                // Order: store the new selection, then redraw all rows so the old checkmark
                // clears, then report the choice. A second tap before the rows are laid out again
                // finds no position, and is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedItem = mItems[adapterPosition]
                notifyDataSetChanged()
                filterSelectionCallback.onItemSelected(selectedItem)
            }
        }
    }


}
