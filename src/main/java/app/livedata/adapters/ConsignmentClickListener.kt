/*
 * Turns a click on part of a consignment row into one of the holder's consignment callbacks,
 * choosing the callback by the integer kind fixed at construction.
 */
package app.livedata.adapters

import android.view.View
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment

internal class ConsignmentClickListener(
    private val holder: ConsignmentViewHolder,
    private val consignment: Consignment,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Used for the card click; always kind 2, the tracking case.
     */
    constructor(
        consignment: Consignment,
        holder: ConsignmentViewHolder
    ) : this(holder, consignment, 2)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                holder.onCancelOrderClicked.invoke(consignment)
            }

            1 -> {
                holder.onRefundOrderClicked.invoke(consignment)
            }

            2 -> {
                // Tracking fires only when trackingAvailable is exactly true; false or null makes
                // the click do nothing.
                if (consignment.trackingAvailable == true) {
                    holder.onTrackingOrderClicked.invoke(consignment)
                }
            }

            3 -> {
                holder.onChangeOrderClicked.invoke(consignment)
            }

            else -> {
                // Any kind outside 0 to 3, such as the 4 used for the fourth row or a negative
                // value, ends here and calls the invoice callback.
                holder.onViewInvoiceClicked.invoke(consignment)
            }
        }
    }
}
