/*
 * Holds a consignment row's binding together with every callback and the embroidery flag. The
 * adapter's bind step and ConsignmentClickListener read them from the holder rather than from the
 * adapter. The binding's root becomes the item view.
 */
package app.livedata.adapters

import app.ui.binding.ConsignmentBaseBinding
import androidx.recyclerview.widget.RecyclerView
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment
import com.velvevex.repository.model.hybrisentities.Product

internal class ConsignmentViewHolder(
    val binding: ConsignmentBaseBinding,
    val onCancelOrderClicked: (Consignment) -> Unit,
    val onRefundOrderClicked: (Consignment) -> Unit,
    val onChangeOrderClicked: (Consignment) -> Unit,
    val onTrackingOrderClicked: (Consignment) -> Unit,
    val onViewInvoiceClicked: (Consignment) -> Unit,
    val onItemCLicked: (Product) -> Unit,
    val onProductInfoButtonClicked: (Product) -> Unit,
    val onEmbroideryCustomizeClicked: (Product) -> Unit,
    val embroideryEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root)
