package app.viewholder2

import adapter.ObservableDelegate
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.CartDialogClickListener
import app.forms.resolveColorAttr
import app.ui.binding.VariantProductBinding
import functions.TwoArgCallback
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import compat.ColorResolver
import deeplink.LambdaDispatcher
import recycler.BaseSearchState
import recycler.RecyclerAdapter

class ChangeProductAdapter : RecyclerAdapter() {
    internal var collection by ObservableDelegate(10, emptyList<VariantProductForChangeProduct>(), adapter = this)
    var clickListener: TwoArgCallback = LambdaDispatcher(4)


    override fun getItemCount() = collection.size

    override fun onBindViewHolder(holder: BaseSearchState, position: Int) {
        (holder as VariantProductViewHolder).run {
            val item = collection[position]
            // The listener is read at bind time, so reassigning it only affects rows bound
            // afterwards.
            val cl = clickListener
            binding.run {
                variantProduct = item
            }
            holder.binding.container.setOnClickListener(CartDialogClickListener(cl, 4, item, holder))
            // Tint is set on both branches because a recycled holder keeps the previous row's
            // tint.
            binding.selectionIcon.imageTintList = if (item.selected) {
                ColorStateList.valueOf(resolveColorAttr(2130968861, this.binding.selectionIcon.context))
            } else {
                ColorStateList.valueOf(
                    ColorResolver.getColor(
                        this.binding.selectionIcon.context, 2131099842
                    )
                )
            }
            binding.v()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchState {
        return VariantProductViewHolder(
            VariantProductBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    }
}
