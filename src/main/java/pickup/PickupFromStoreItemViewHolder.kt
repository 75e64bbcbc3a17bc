package pickup

import androidx.recyclerview.widget.RecyclerView
import app.pointofservice.PointOfServiceItem
import com.telvonia.v2.databinding.PickupFromStoreItemBinding
import com.telvonia.v2.pdp.ui.pickupfromstore.PickupFromStoreAdapter

/**
 * A store row of the store pickup page. A tap on a row not yet chosen reports its point of service
 * to the adapter's listener; the chosen row's tap reports nothing.
 */
internal class PickupFromStoreItemViewHolder(
    val adapter: PickupFromStoreAdapter,
    val binding: PickupFromStoreItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun clickHandler(item: PointOfServiceItem) {
        if (binding.selectionCheckBox.isChecked.not()) {
            adapter.itemClickListener?.invoke(item)
        }
    }
}
