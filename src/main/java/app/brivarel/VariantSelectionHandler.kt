/*
 * Two-argument callback for a CancelItemViewHolder row's variant lists, taking the tapped entry
 * and an Int. The secondary constructors set mode and payload together. A colour-variant list
 * gives mode 0, which reports the tap and the previous selection to onSelectVariantProduct. A
 * SizeVariantAdapter gives mode 1, which checks the size's stock against the item's
 * cancelAndRefundCount and then marks the tapped size. invoke always returns Unit.
 */
package app.brivarel

import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.SizeVariantForChangeProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct
import app.viewholder2.SizeVariantAdapter

class VariantSelectionHandler private constructor(
    val mode: Int,
    val item: BrivaRelOrderProduct,
    val owner: CancelItemViewHolder,
    val payload: Any
) : (Any?, Any?) -> Any {

    constructor(
        item: BrivaRelOrderProduct,
        variantSizeAdapter: SizeVariantAdapter,
        owner: CancelItemViewHolder
    ) : this(1, item, owner, variantSizeAdapter)

    constructor(
        payload: List<VariantProductForChangeProduct>,
        owner: CancelItemViewHolder,
        item: BrivaRelOrderProduct
    ) : this(0, item, owner, payload)

    override fun invoke(o1: Any?, o2: Any?): Any {
        when (mode) {
            0 -> {
                val product = o1 as VariantProductForChangeProduct
                // o2 must be an Int, or the cast throws ClassCastException.
                o2 as Int
                val list = payload as List<VariantProductForChangeProduct>
                // Read before any change, so product1 is the earlier selection, or null if none is
                // selected.
                val product1 = list.firstOrNull { it.selected }
                var holder = owner
                holder.onSelectVariantProduct.invoke(item,list,product,product1)
                return Unit
            }
            else -> {
                val product = o1 as SizeVariantForChangeProduct
                o2 as Int
                val adapter = payload as SizeVariantAdapter
                var stock = product.stock
                if (stock != null) {
                    var refundCount = item.cancelAndRefundCount
                    // A size with fewer units than the chosen count clears that count and passes
                    // getSelectedCount() to refreshAdapter: stock 2 against count 3 resets it.
                    if ((refundCount != null) && (stock.toInt() < refundCount.toInt())) {
                        item.cancelAndRefundCount = null
                        var holder = owner
                        var selectedCount=holder.getSelectedCount()
                        holder.refreshAdapter.invoke(selectedCount)
                    }
                    // Zero stock leaves the selection untouched; otherwise only the entry whose
                    // code matches the tapped size stays selected.
                    if (stock.toInt()>0) {
                        for (product1 in adapter.items) {
                            val selectedCode = product.code
                            val itemCode = product1.code
                            product1.selected = selectedCode == itemCode
                        }
                        owner.binding.stockView.text = product.variantValue
                        adapter.notifyDataChanged()
                    }

                }
                return Unit
            }
        }
    }
}
