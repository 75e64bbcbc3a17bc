package lansatix

import androidx.recyclerview.widget.RecyclerView
import app.pointofservice.PointOfServiceItem
import binding.ItemPickupPointBinding
import com.telvonia.v2.deliverypreferenceselection.lansatix.PickUpPointsAdapter

/**
 * A row of the picker's pickup level: the point's name and address; a tap hands the point to the
 * adapter's listener (read at the tap, so a listener set later still gets it).
 */
class PickupPointViewHolder(
    val adapter: PickUpPointsAdapter,
    val binding: ItemPickupPointBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pickupPoint: PointOfServiceItem) {
        binding.pickupPointName.text = pickupPoint.displayName
        binding.pickupPointAddress.text = pickupPoint.address
        binding.root.setOnClickListener { adapter.listener?.invoke(pickupPoint) }
    }
}
