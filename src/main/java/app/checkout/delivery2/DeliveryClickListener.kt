/*
 * Handles clicks on the delivery step of DeliveryFragment, choosing the action by the index given
 * at construction; the clicked view itself is never read. Index 0 validates the step in a fixed
 * order: it reports the first failure through DeliveryCallback's toast branch, or runs
 * ActionRunner index 14 when all checks pass. The other indexes refresh delivery, navigate to the
 * pickup person form, or open address selection or address creation for delivery or invoice
 * addresses.
 */
package app.checkout.delivery2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.checkout.rewards.ActionRunner
import extensions.findNavController
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.delivery.DeliveryFragment
import com.velvevex.repository.model.entities.checkout.PickUpDeliveryPerson
import com.velvevex.repository.model.enums.AddressType
import java.io.Serializable

class DeliveryClickListener(
    val fragment: DeliveryFragment,
    val index : Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0->{
                val viewModel = fragment.viewModel
                val showMessage = DeliveryCallback(fragment, 8)
                val onValidated = ActionRunner(fragment, 14)
                val shippingAddress = viewModel.shippingAddress
                val resourceProvider = viewModel.resourceProvider
                // Reports the first missing selection of the delivery step, else continues
                if (shippingAddress == null && viewModel.addressOptional.value != true) {
                    showMessage.invoke(resourceProvider.getString(2131952179))
                } else if (!viewModel.isAddressValid(viewModel.shippingAddress)) {
                    viewModel.invalidAddressEvent.call()
                } else if (viewModel.invoiceAddress == null) {
                    showMessage.invoke(resourceProvider.getString(2131952416))
                } else if (viewModel.storePreferences.getSelectedStoreId() != "magaza-magaza-store" && viewModel.selectedTimeSlot == null && viewModel.courier == null) {
                    showMessage.invoke(resourceProvider.getString(2131952938))
                } else {
                    onValidated.invoke()
                }

            }
            1->{
                // Indexes 1 and 2 both refresh delivery.
                fragment.refreshDelivery()
            }
            2->{
                fragment.refreshDelivery()
            }
            3->{

                // needsRefresh is cleared before leaving for the pickup form.
                fragment.viewModel.needsRefresh = false
                val pickUpPerson = fragment.viewModel.pickUpPerson
                val navController = fragment.findNavController()
                val bundle = Bundle()
                // Stores the person the same way the navigation arguments are written
                if (Parcelable::class.java.isAssignableFrom(PickUpDeliveryPerson::class.java)) {
                    // A null person is stored as null. If the class were neither Parcelable nor
                    // Serializable, the bundle would stay empty and navigation would still happen.
                    bundle.putParcelable("pickUpDeliveryPerson", pickUpPerson as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PickUpDeliveryPerson::class.java)) {
                    bundle.putSerializable("pickUpDeliveryPerson", pickUpPerson as Serializable?)
                }
                navController.navigate(R.id.action_deliveryFragment_to_pickupFindFormStore, bundle, null)
            }
            4->{
                // Index 4 opens delivery address selection without checking for an existing
                // address.
                fragment.openAddressSelection(AddressType.DELIVERY.type)


            }
            5->{
                // With an invoice address, the selection list is opened by the type value. Without
                // one, the address dialog is opened by the enum ordinal, so the two calls take
                // different keys.
                if(fragment.viewModel.invoiceAddress!=null)
                    fragment.openAddressSelection(AddressType.INVOICE.type)
                else
                    fragment.openAddressDialogByType(AddressType.INVOICE.ordinal)


            }
            6->{
                if(fragment.viewModel.shippingAddress!=null)
                    fragment.openAddressSelection(AddressType.DELIVERY.type)
                else
                    fragment.openAddressDialogByType(AddressType.DELIVERY.ordinal)
            }
            else->{
                // Any other index behaves as index 5.
                if(fragment.viewModel.invoiceAddress!=null)
                    fragment.openAddressSelection(AddressType.INVOICE.type)
                else
                    fragment.openAddressDialogByType(AddressType.INVOICE.ordinal)

            }
        }
    }

}
