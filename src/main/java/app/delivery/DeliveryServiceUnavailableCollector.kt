/*
 * Reacts to each Unit emission from a flow on behalf of DeliveryToAddressFragment. The kind fixed
 * at construction picks the response. Kind 0 shows an address-unavailable toast. Any other kind
 * shows a dialog whose action button offers to change the address.
 */
package app.delivery

import app.core2.CoreHelper
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogFragment
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressServiceUnavailableListener
import kotlinx.coroutines.flow.FlowCollector

class DeliveryServiceUnavailableCollector(
    @JvmField val fragment: DeliveryToAddressFragment,
    @JvmField val kind: Int,
) : FlowCollector<Unit> {
    /**
     * The emitted value carries no data, so only the arrival of an emission matters.
     */
    override suspend fun emit(value: Unit) {
        with(fragment) {
            // The dialog is shown on the parent fragment manager, tagged with the dialog fragment
            // class's toString text. Its button is handled by a
            // DeliveryToAddressServiceUnavailableListener that holds this fragment.
            return when (kind) {
                0 ->
                    showErrorToast(getString(R.string.address_service_unavailable))
                else ->
                    CoreHelper.newSelriViaDialog(
                        getString(R.string.delivery_service_unavailable_for_location_title),
                        actionButtonText = getString(R.string.change_address),
                        listener = DeliveryToAddressServiceUnavailableListener(this),
                    ).show(parentFragmentManager, SelriViaDialogFragment::class.java.toString())
            }
        }
    }
}
