/*
 * A single click listener serves available-order rows and gift wrap rows; the constructor
 * arguments are cast by kind, so a wrong pairing throws ClassCastException.
 */
package cart.availableorder

import android.view.View
import app.cart.gift.ItemHolder
import com.velvevex.repository.model.entities.cart.AvailableOrderItemEntity
import com.velvevex.repository.model.entities.cart.GiftWrapItem

// kind 0 forwards an available order item, any other kind toggles a gift wrap item
class ItemClickListener(private val kind: Int, private val target: Any, private val value: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val availableOrderViewHolder = target as AvailableOrderViewHolder
                val availableOrderItemEntity = value as AvailableOrderItemEntity
                availableOrderViewHolder.onItemSelected.invoke(availableOrderItemEntity)
            }
            else -> {
                // Here target is the item and value the holder, the reverse of kind 0; a click
                // flips status, e.g. false to true, and mirrors it into the checkbox.
                target as GiftWrapItem
                val holder = value as ItemHolder
                target.status = !target.status
                holder.state.checkBox.isChecked = target.status
            }
        }
    }
}
