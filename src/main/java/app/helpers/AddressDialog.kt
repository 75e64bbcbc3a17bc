package app.helpers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.velvevex.common.dialog.address.AddressSelectedListener
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.telvonia.R
import session.UserSession

/**
 * Opens the address list of [addressType] (OrderAddressByTypeFragment) over [fragment], with the
 * addresses chosen so far marked, for the cart [cartId]; [listener] hears when one is chosen.
 * The delivery step names the type by its cards: "HUB" (the address card) is its delivery
 * address, "SHIPPING" (the card bound to the page's billing address) its billing address.
 */
fun showAddressDialog(
    host: UserSession,
    fragment: Fragment,
    addressType: String,
    userInOrderDetail: Boolean,
    selectedDeliveryAddress: Address?,
    selectedBillingAddress: Address?,
    cartId: String?,
    screenName: String? = null,
    listener: AddressSelectedListener? = null,
) {
    val arguments = Bundle().apply {
        putString("addressType", when (addressType) {
            "HUB" -> AddressType.DELIVERY.type
            "SHIPPING" -> AddressType.INVOICE.type
            else -> addressType
        })
        putBoolean("userInOrderDetail", userInOrderDetail)
        putParcelable("selectedDeliveryAddress", selectedDeliveryAddress)
        putParcelable("selectedBillingAddress", selectedBillingAddress)
        putString("selectedCartId", cartId)
        putParcelable("listener", listener)
        putString("className", screenName)
    }
    NavHostFragment.findNavController(fragment).navigate(R.id.orderAddressByTypeFragment, arguments)
}
