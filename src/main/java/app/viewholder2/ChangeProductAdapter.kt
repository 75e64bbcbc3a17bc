/*
 * Shows a list of VariantProductForChangeProduct, with every row inflated as VariantProductBinding
 * inside an ItemViewHolderA. Assigning items redraws the whole list. Row clicks reach
 * clickListener through CartDialogClickListener with kind 4, and the icon tint follows each item's
 * selected flag.
 */
package app.viewholder2

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartDialogClickListener
import app.ui.binding.VariantProductBinding
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import com.velvevex.telvonia.R
import recycler.BaseSearchState
import views.resolveThemeColor
import kotlin.properties.Delegates

class ChangeProductAdapter : RecyclerView.Adapter<BaseSearchState>() {
    /**
     * Every assignment, even of an equal list, triggers notifyDataSetChanged. Changing the list's
     * contents in place does not.
     */
    internal var items: List<VariantProductForChangeProduct> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    var clickListener: (VariantProductForChangeProduct, Int) -> Unit = { _, _ -> }


    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        (holder as ItemViewHolderA).run {
            val item = items[position]
            // The listener is read at bind time, so a replacement reaches only rows bound
            // afterwards.
            val cl = clickListener
            binding.run {
                variantProduct = item
            }
            holder.binding.container.setOnClickListener(CartDialogClickListener(cl, 4, item, holder))
            // A selected item gets the theme's colorPrimary, and an unselected one gets
            // change_product_unselected_tint.
            binding.icon.imageTintList = if (item.selected) {
                ColorStateList.valueOf(resolveThemeColor(androidx.appcompat.R.attr.colorPrimary, this.binding.icon.context))
            } else {
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this.binding.icon.context, R.color.change_product_unselected_tint
                    )
                )
            }
            // Applies the new variantProduct binding immediately instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    /**
     * Every viewType yields an ItemViewHolderA, which matches the cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState {
        return ItemViewHolderA(
            VariantProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }
}
