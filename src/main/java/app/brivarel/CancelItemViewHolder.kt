package app.brivarel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CancelReturnProductBindingBase
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.VariantProductForChangeProduct

/**
 * Row holder for a cancel or return product that relays actions to the callbacks passed in.
 * refreshAdapter receives the selected count after a size change clears the refund count.
 */
class CancelItemViewHolder(
    val binding: CancelReturnProductBindingBase,
    val onItemSelected: () -> Unit,
    val onReasonViewSelected: (BrivaRelOrderProduct) -> Unit,
    val onCountViewSelected: (BrivaRelOrderProduct) -> Unit,
    val onSelectVariantProduct: (
        BrivaRelOrderProduct,
        List<VariantProductForChangeProduct>,
        VariantProductForChangeProduct,
        VariantProductForChangeProduct?
    ) -> Unit,
    val refreshAdapter: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    var pos: Int = 0
    /**
     * Starts null and stays null until assigned.
     */
    var recyclerView: RecyclerView? = null

    /** An exchange's size still to choose: true until one is tapped. */
    var sizeVariant: Boolean = true

    /** Shows the exchange's chosen colour on the row. */
    fun setVariantProduct(value: String) {
        binding.priceView.text = value
    }

    /** Shows the exchange's chosen size on the row. */
    fun setSizeVariant(value: String) {
        binding.stockView.text = value
    }

}
