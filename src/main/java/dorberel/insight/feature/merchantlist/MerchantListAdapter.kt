/*
 * Holds a growing list of merchants for a RecyclerView, appended page by page and emptied when a
 * list starts over. Each row is data-bound to its merchant, shows a nested list of that merchant's
 * tiers and reports taps with the merchant's id.
 */
package dorberel.insight.feature.merchantlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorberel.common.entity.Merchant
import dorberel.insight.databinding.ItemMerchantBinding
import dorberel.insight.feature.dashboard.di.TierAdapter

class MerchantListAdapter(private var merchants: MutableList<Merchant>,
                          private val callback: MerchantClickListener)
    : RecyclerView.Adapter<MerchantListAdapter.MerchantViewHolder>() {

    interface MerchantClickListener {
        fun onMerchantClick(merchantId: String)
    }

    fun addMerchants(merchant: List<Merchant>) {
        merchants.addAll(merchant)
        notifyDataSetChanged()
    }

    fun clearMerchants() {
        merchants.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) =
        holder.bind(merchants[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder =
        MerchantViewHolder(ItemMerchantBinding.inflate(LayoutInflater.from(parent.context)), callback)

    override fun getItemCount(): Int = merchants.size


    class MerchantViewHolder (private val binding: ItemMerchantBinding,
                              private val callback: MerchantClickListener) : RecyclerView.ViewHolder(binding.root) {
        fun bind(merchant: Merchant) {
            // A new TierAdapter is made on every bind, so a reused row never shows the previous
            // merchant's tiers.
            binding.recyclerView.adapter = TierAdapter(merchant.tier)
            binding.setMerchant(merchant)
            // Applies the bound merchant at once rather than on the next frame, so the row is
            // complete before it is shown.
            binding.executePendingBindings()
            // The listener is set again on each bind, so a reused row reports the merchant it now
            // shows.
            binding.root.setOnClickListener { callback.onMerchantClick(merchant.id) }

        }
    }
}
