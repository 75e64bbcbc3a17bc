/*
 * View holder that shows an address entry's title, location and description, and sends row taps to
 * the adapter through a CartActionClickListener built with code 14.
 */
package lorveria

import app.cart.CartActionClickListener
import app.model.address.AddressItem
import app.model.address.LorveRiaItem
import binding.LorveRiaItemBinding
import app.delivery.viewmodel.DeliveryPreferencesAdapter

class LorveRiaViewHolder(
    val itemClickHandler: DeliveryPreferencesAdapter,
    val binding: LorveRiaItemBinding
) : BaseLorveRiaViewHolder(binding.root) {
    override fun bind(
        lorveRiaItem: LorveRiaItem
    ) {
        // Any item that is not an AddressItem makes this cast throw.
        val addressItem = lorveRiaItem as AddressItem

        binding.titleView.setText(addressItem.title)
        binding.locationView.setText(addressItem.locationText)
        binding.descriptionView.setText(addressItem.descriptionText)

        binding.rootView.setOnClickListener(CartActionClickListener(14, itemClickHandler, addressItem))
    }
}
