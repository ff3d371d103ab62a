/*
 * Binds each Tier to one data-bound row. The list is fixed at construction and has no update
 * methods.
 */
package dorberel.insight.feature.dashboard.di

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorberel.common.entity.Tier
import dorberel.insight.databinding.ItemTierBinding

class TierAdapter(private val items: List<Tier>): RecyclerView.Adapter<TierAdapter.TierViewHolder>() {
    override fun onBindViewHolder(holder: TierViewHolder, position: Int) {
        val tierItem = items[position]
        holder.bind(tierItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TierViewHolder {
        // Inflated without a parent, so layout attributes on the row's root are not applied as
        // layout params.
        val tierBinding = ItemTierBinding.inflate(LayoutInflater.from(parent.context))
        return TierViewHolder(tierBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TierViewHolder(private val binding: ItemTierBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Tier) {
            binding.setTier(item)
            // Applies the binding at once, so the row shows this tier before it is measured
            // instead of on the next frame.
            binding.executePendingBindings()
        }
    }

}
