/*
 * Handles clicks on one product row for a CancelItemViewHolder, with kind choosing between
 * toggling selection and passing the product to the owner's reason or count handler. The secondary
 * constructor sets kind to 0.
 */
package app.brivarel

import android.view.View
import com.velvevex.repository.model.entities.account.order.cancelandreturnorder.BrivaRelOrderProduct

class CancelRefundProductClickListener(
    val owner: CancelItemViewHolder,
   val product: BrivaRelOrderProduct,
    val kind: Int
) : View.OnClickListener {

    constructor(product: BrivaRelOrderProduct, owner: CancelItemViewHolder) : this(owner, product, 0)

    override fun onClick(view: View?) {
        when (kind) {
            // Compared with == false, so a null isOutOfStock blocks the toggle just as true does.
            0 -> {
                // Out-of-stock items and product 11800141 cannot be toggled.
                if (product.isOutOfStock == false && "11800141" != product.productId) {
                    // The flag is flipped on the product before owner is told, so owner sees the
                    // new value.
                    product.isSelected = !product.isSelected
                    owner.onItemSelected()
                }
            }
            1 -> {
                owner.onReasonViewSelected(product)
            }
            else -> {
                owner.onCountViewSelected(product)
            }
        }
    }
}
