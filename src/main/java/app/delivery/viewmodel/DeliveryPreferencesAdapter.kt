/*
 * Shows delivery preference rows in a RecyclerView: each LorveRiaItem in items is mapped to a view
 * type number, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder
 * hands the item to that holder's bind. The list is only swapped whole, through updateItems, which
 * redraws every row.
 */
package app.delivery.viewmodel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delivery.DeliveryToAddressEventHandler
import views.inflateLayout
import app.model.address.AddressItem
import app.model.address.LorveRiaInfoItem
import app.model.address.LorveRiaItem
import com.telvonia.v2.deliverypreferenceselection.DeliveryPreferencesAdapterHeaderInflater
import com.telvonia.v2.deliverypreferenceselection.DeliveryPreferencesAdapterInfoInflater
import com.telvonia.v2.deliverypreferenceselection.DeliveryPreferencesAdapterSelectAddressInflater
import lorveria.BaseLorveRiaViewHolder
import lorveria.LorveRiaViewHolder
import lorveria.EmptyLorveRiaViewHolder
import lorveria.InformationViewHolder

class DeliveryPreferencesAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount, getItemViewType and onBindViewHolder; change it through
     * updateItems so the RecyclerView is told.
     */
    val items = arrayListOf<LorveRiaItem>()

    var itemListener: DeliveryToAddressEventHandler? = null

    override fun getItemCount() = items.size

    /** Shows [newItems] in place of the rows shown. */
    fun updateItems(newItems: List<LorveRiaItem>) {
        items.clear()
        // Clearing first leaves exactly newItems in the list; notifyDataSetChanged then rebinds
        // every row, since no per-row changes are worked out.
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * These numbers must match the branches of onCreateViewHolder: for [LorveRiaInfoItem,
     * AddressItem, any other item] the types are 0, 2, 1, giving an InformationViewHolder, a
     * LorveRiaViewHolder and an EmptyLorveRiaViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is AddressItem -> 2
                //LorveRiaView
            is LorveRiaInfoItem -> 0
                //InfoView
            else -> 1
                //EmptyLorveRiaView
        }
    }

    /**
     * Every holder created below must extend BaseLorveRiaViewHolder, or this cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseLorveRiaViewHolder).bind(
            items[position]
        )
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 ->
                InformationViewHolder(
                    viewGroup.inflateLayout(
                        DeliveryPreferencesAdapterInfoInflater::invoke
                    )
                )

            2 ->
                LorveRiaViewHolder(
                    this,
                    viewGroup.inflateLayout(
                        DeliveryPreferencesAdapterSelectAddressInflater::invoke
                    )
                )

            // This holder gets the root view of what inflateLayout returns, while the other two
            // get that result itself.
            1 ->
                EmptyLorveRiaViewHolder(
                    viewGroup.inflateLayout(
                        DeliveryPreferencesAdapterHeaderInflater::invoke
                    ).root
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
