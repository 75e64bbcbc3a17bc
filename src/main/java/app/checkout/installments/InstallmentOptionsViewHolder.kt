/*
 * Holds one installment option row. When the holder is created, it adds a divider to the binding's
 * payments RecyclerView, coloured with the theme's colorControlNormal and sized by a dimension
 * resource.
 */
package app.checkout.installments

import androidx.recyclerview.widget.RecyclerView
import binding.ItemInstallmentOptionBinding
import com.velvevex.telvonia.R
import decoration.addDivider
import theme.ThemeUtils

class InstallmentOptionsViewHolder(val binding: ItemInstallmentOptionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs once per holder object, so a reused holder keeps its single divider.
     */
    init {
        with(binding.recyclerViewPayments) {
            val colorInt = ThemeUtils.resolveColor(androidx.appcompat.R.attr.colorControlNormal, context)
            addDivider(
                colorInt,
                context.resources.getDimensionPixelSize(R.dimen.installment_options_view_holder_dimen),
                false
            )
        }
    }
}
