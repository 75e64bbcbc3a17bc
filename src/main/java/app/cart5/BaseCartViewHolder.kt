/*
 * Holds a checkout binding and a callback that takes one nullable value, and exposes both as
 * read-only properties for binding code to use.
 */
package app.cart5

import androidx.recyclerview.widget.RecyclerView
import app.databinding.productitem.CheckoutBindingBase
import kotlin.jvm.internal.FunctionReferenceImpl

class BaseCartViewHolder(binding: CheckoutBindingBase,onPromotionCanceled: (Any?) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    val binding: CheckoutBindingBase = binding
    val onPromotionCanceled: (Any?) -> Unit = onPromotionCanceled

}
