/*
 * Shows a list of consignments in a RecyclerView, inflating each row from ConsignmentBaseBinding
 * and binding it to one Consignment. The callbacks and embroidery flag given to the constructor
 * are passed unchanged to every ConsignmentViewHolder. The bind step then reads them back from the
 * holder to build the nested product list and the row click listeners. Row clicks go through
 * ConsignmentClickListener, whose integer kind picks which consignment callback runs.
 */
package app.livedata.adapters

import app.ui.binding.ConsignmentBaseBinding
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velvevex.repository.model.entities.account.order.orderdetail.Consignment
import com.velvevex.repository.model.hybrisentities.Product

internal class ConsignmentAdapter(
    private val onCancelOrderClicked: (Consignment) -> Unit,
    private val onRefundOrderClicked: (Consignment) -> Unit,
    private val onChangeOrderClicked: (Consignment) -> Unit,
    private val onTrackingOrderClicked: (Consignment) -> Unit,
    private val onViewInvoiceClicked: (Consignment) -> Unit,
    private val onItemClicked: (Product) -> Unit,
    private val onProductInfoButtonClicked: (Product) -> Unit,
    private val onEmbroideryCustomizeClicked: (Product) -> Unit,
    private val embroideryEnabled: Boolean
) : RecyclerView.Adapter<ConsignmentViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; a bind position indexes straight into
     * it.
     */
    var consignments: List<Consignment> = emptyList()

    /**
     * Every new holder gets the same callbacks and flag. attachToParent is false because
     * RecyclerView adds the item view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsignmentViewHolder {
        val binding = ConsignmentBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ConsignmentViewHolder(
            binding,
            onCancelOrderClicked,
            onRefundOrderClicked,
            onChangeOrderClicked,
            onTrackingOrderClicked,
            onViewInvoiceClicked,
            onItemClicked,
            onProductInfoButtonClicked,
            onEmbroideryCustomizeClicked,
            embroideryEnabled
        )
    }

    override fun onBindViewHolder(holder: ConsignmentViewHolder, position: Int) {
        val consignment = consignments[position]
        (holder.binding as app.ui.binding.ConsignmentBinding).setConsignment(consignment)
        // Applies pending data-binding changes right away, so a recycled row shows this
        // consignment before it is laid out instead of briefly keeping the previous one.
        holder.binding.executePendingBindings()
        // When products is null, the nested list's adapter is cleared.
        holder.binding.itemsList.adapter = consignment.products?.let {
            ItemAdapter(
                it,
                holder.embroideryEnabled,
                holder.onItemCLicked,
                holder.onProductInfoButtonClicked,
                holder.onEmbroideryCustomizeClicked
            )
        }

        // Each row view gets its own listener, and its kind code picks the callback: first row 0
        // cancel, third row 1 refund, the card 2 tracking (through the two-argument constructor),
        // second row 3 change, fourth row 4 invoice.
        with(holder.binding) {
            firstRowView.root.setOnClickListener(ConsignmentClickListener(holder, consignment, 0))
            thirdRowView.root.setOnClickListener(ConsignmentClickListener(holder, consignment, 1))
            cardView.setOnClickListener(ConsignmentClickListener(consignment, holder))
            secondRowView.root.setOnClickListener(ConsignmentClickListener(holder, consignment, 3))
            fourthRowView.root.setOnClickListener(ConsignmentClickListener(holder, consignment, 4))
        }
    }

    override fun getItemCount(): Int = consignments.size
}
