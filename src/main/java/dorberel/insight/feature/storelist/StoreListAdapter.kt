/*
 * Shows stores in a RecyclerView, binding each row's Store through data binding and sending row
 * taps to a StoreClickListener. The adapter works on the list it was given. addStores appends to
 * that list and clearStores empties it, and each is followed by a full redraw.
 */
package dorberel.insight.feature.storelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorberel.common.entity.Store
import dorberel.insight.databinding.ItemStoreBinding

class StoreListAdapter(items: MutableList<Store>, private val storeListCallback: StoreClickListener) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    /**
     * This is the same list object the caller passed in, not a copy, so changes through either
     * reference are seen by both. The adapter is notified only by its own methods.
     */
    private val stores: MutableList<Store> = items

    fun addStores(stores: List<Store>) {
        this.stores.addAll(stores)
        notifyDataSetChanged()
    }

    fun clearStores() {
        stores.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ItemStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding, storeListCallback)
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.bind(stores[position])
    }

    inner class StoreViewHolder(private val binding: ItemStoreBinding, private val storeListCallback: StoreClickListener)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Store) {
            binding.setStore(item)
            binding.executePendingBindings()

            // The listener is set again on every bind, so a recycled row reports the store it now
            // shows rather than an earlier one.
            binding.root.setOnClickListener {
                storeListCallback.onStoreClick(item)
            }
        }

    }

    interface StoreClickListener {
        fun onStoreClick(store: Store)
    }
}
