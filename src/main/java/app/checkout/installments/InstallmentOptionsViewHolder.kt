package app.checkout.installments

import Y1.g0_2
import binding.ItemInstallmentOptionBinding
import decoration.addDivider
import theme.resolveColorAttribute

internal class InstallmentOptionsViewHolder(val binding: ItemInstallmentOptionBinding) :
    g0_2(binding.root) {
    /**
     * Runs once for each holder, when it is constructed. The divider color and size are resolved
     * from that holder's context.
     */
    init {
        with(binding.ozdInstallmentOptionsRecyclerView) {
            val colorInt = resolveColorAttribute(androidx.appcompat.R.attr.colorControlNormal, context)
            addDivider(
                this,
                colorInt,
                context.resources.getDimensionPixelSize(2131165362),
                false
            )
        }
    }
}
