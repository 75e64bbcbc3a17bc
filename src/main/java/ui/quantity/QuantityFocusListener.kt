/*
 * Focus-change handler for either a cart quantity input or an order note, selected by kind, with
 * owner cast to the matching type. Both paths act only when focus is lost. The quantity path
 * formats the typed value and, if the item's selected quantity differs from its stored one,
 * reports the signed change through the cart holder's quantityUpdater. The note path hands the
 * current note text to the view holder.
 */
package ui.quantity

import android.view.View
import app.cart.CartProductViewHolder
import app.cart.OrderNoteViewHolder
import app.coroutine.CoroutineEventHelper
import app.embroidery.compose.CartItemHolder
import com.velvevex.common.ui.custom.QuantityInput
import com.velvevex.repository.model.entities.home.ProductItemEntity
import com.velvevex.repository.model.enums.CartProductQuantityUpdateType

// kind 0 handles a cart quantity input, anything else an order note
class QuantityFocusListener(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val input = owner as QuantityInput
                if (!hasFocus) {
                    // Formatting runs before the item is read, on every focus loss, even when
                    // there is no listener.
                    input.formatQuantity()

                    val qtyHolder = input.quantityInputListener
                    if (qtyHolder != null) {
                        // The listener must be a CartItemHolder with a ProductItemEntity item and
                        // a CartProductViewHolder composeHolder, or the casts throw
                        // ClassCastException.
                        val cartHolder = qtyHolder as CartItemHolder
                        val item = cartHolder.item as ProductItemEntity
                        val newQty = item.selectedQuantity
                        if (newQty != null) {
                            val oldQty = CoroutineEventHelper.parseWeightGrams(
                                item.quantity,
                                item.qtype ?: ""
                            )
                            val nw = CoroutineEventHelper.parseWeightGrams(
                                newQty,
                                item.qtype ?: ""
                            )
                            // Here the sign picks the direction, and a zero change sends nothing.
                            // Stored 3 and selected 5 gives 2, sent as INCREASE with 2; stored 5
                            // and selected 3 gives -2, sent as DECREASE with 2.
                            val diff = nw - oldQty
                            if (diff != 0) {
                                (cartHolder.composeHolder as CartProductViewHolder).cartCallBacks.quantityUpdater.update(
                                    item,
                                    newQty,
                                    if (diff > 0) CartProductQuantityUpdateType.INCREASE.type else CartProductQuantityUpdateType.DECREASE.type,
                                    kotlin.math.abs(diff)
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                val vh = owner as OrderNoteViewHolder
                if (!hasFocus) {
                    // The note text is passed on every focus loss, whether or not it changed.
                    val safId = vh.binding.noteEditText.text.toString()
                    vh.onNoteChanged(safId)
                }
            }
        }
    }
}
