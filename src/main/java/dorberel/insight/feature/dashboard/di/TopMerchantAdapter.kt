/*
 * Holds the top merchant rows. The list grows page by page through addMerchants and is emptied by
 * clearMerchants. Each row binds its merchant through data binding and fills a nested list with
 * that merchant's tiers.
 */
package dorberel.insight.feature.dashboard.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorberel.common.entity.TopMerchant
import dorberel.insight.databinding.ItemTopMerchantBinding

/**
 * Changes the list passed in directly, so the caller's list changes as well.
 */
class TopMerchantAdapter(private val items: MutableList<TopMerchant>) : RecyclerView.Adapter<TopMerchantAdapter.TopMerchantViewHolder>() {

    /**
     * Appends after the rows already shown, then redraws the whole list.
     */
    fun addMerchants( merchants: List<TopMerchant>){
        items.addAll(merchants)
        notifyDataSetChanged()
    }

    fun clearMerchants(){
        items.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TopMerchantViewHolder, position: Int) {
        val merchantItem = items[position]
        holder.bind(merchantItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopMerchantViewHolder {
        val merchantBinding = ItemTopMerchantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopMerchantViewHolder(merchantBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TopMerchantViewHolder(private val binding: ItemTopMerchantBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopMerchant) {
            // A new TierAdapter is created on every bind, so a recycled row shows only the tiers
            // of the merchant now bound.
            val tierAdapter = TierAdapter(item.tier)
            binding.merchantList.adapter = tierAdapter
            binding.setMerchant(item)
            binding.executePendingBindings()
        }
    }
}
