package lansatix

import androidx.recyclerview.widget.RecyclerView
import app.pointofservice.PointOfServiceItem
import binding.ItemPickupPointBinding
import com.telvonia.v2.deliverypreferenceselection.lansatix.PickUpPointsAdapter

/**
 * A row of the picker's pickup level: the point's name and address; a tap hands the point to the
 * adapter's listener, its directions and call buttons its coordinates and phone to the adapter's
 * formatter and mapListener (LansaTixClickListener reads them at the tap, so ones set later still
 * get it).
 */
class PickupPointViewHolder(
    val adapter: PickUpPointsAdapter,
    val binding: ItemPickupPointBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pickupPoint: PointOfServiceItem) {
        binding.pickupPointName.text = pickupPoint.displayName
        binding.pickupPointAddress.text = pickupPoint.address
        binding.root.setOnClickListener(LansaTixClickListener(adapter, pickupPoint, 2))
        binding.pickupPointDirections.setOnClickListener(LansaTixClickListener(adapter, pickupPoint, 1))
        binding.pickupPointPhone.setOnClickListener(LansaTixClickListener(adapter, pickupPoint, 0))
    }
}
