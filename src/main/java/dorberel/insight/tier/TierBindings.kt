/*
 * Data binding adapters that render tier labels and delta values. Each one ignores a null value,
 * which leaves the view's earlier text, image or colour in place.
 */
package dorberel.insight.tier

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import dorberel.common.entity.Tier
import dorberel.insight.AppDrawables
import dorberel.insight.ResourceIds
import dorberel.insight.StringIds

class TierBindings {

    companion object Binder {
        @JvmStatic
        @BindingAdapter(value = ["app:tierlabel"])
        fun bindTierLabel(textView: TextView, tier: Tier?) {
            tier?.let {
                // Fills the tierLabel format string with the tier name and the store count as
                // text.
                textView.text = textView.resources.getString(StringIds.tierLabel, tier.tier, tier.storeCount.toString())
            }
        }

        @JvmStatic
        @BindingAdapter("app:deltaIcon")
        fun bindDeltaIcon(imageView: ImageView, delta: String?) {
            delta?.run {
                // Only a leading plus picks the up icon. Any other first character, as in -3% or
                // 0%, picks the down icon.
                when (delta.substring(0, 1)) {
                    "+" -> imageView.setImageResource(AppDrawables.deltaUp)
                    else -> imageView.setImageResource(AppDrawables.deltaDown)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:deltaText")
        fun bindDeltaText(textView: TextView, delta: String?) {
            delta?.let {
                textView.text = delta
                // Same sign rule: "+" takes the positive colour, anything else the negative one. The
                // text is shown unchanged.
                when (delta.substring(0, 1)) {
                    "+" -> textView.setTextColor(ContextCompat.getColor(textView.context, ResourceIds.positive))
                    else -> textView.setTextColor(ContextCompat.getColor(textView.context, ResourceIds.negative))
                }
            }
        }
    }
}
