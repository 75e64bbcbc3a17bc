/*
 * Dispatches observed values to DeliveryToAddressFragment. The kind given at construction decides
 * how the untyped value is cast and applied. Kinds 0, 1, 5 and 7 push work into the view model or
 * the shared view model. Kinds 2 to 4 redraw the binding or the adapter. Kind 6 shows a toast, and
 * any other kind navigates. A value of the wrong type for its kind fails its cast with
 * ClassCastException.
 */
package app.delivery

import android.view.View
import androidx.navigation.fragment.findNavController
import app.checkout.state.toStateInfo
import com.dorredor.statelayout.StateLayout
import app.model.address.TempSelectedMarket
import binding.FragmentDeliveryToAddressBinding
import com.velvevex.repository.model.entities.account.address.Address
import com.telvonia.v2.deliverypreferenceselection.deliverytoaddress.DeliveryToAddressFragment
import com.telvonia.v2.deliverypreferenceselection.lansatix.LansaTixArguments
import lorveria.ToLansaTixAction
import navigation.EventDispatcher

class DeliveryToAddressEventHandler(@JvmField val fragment: DeliveryToAddressFragment, @JvmField val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    value as Address

                    // Whatever useCases.fromAddress returns for the address becomes the new value
                    // of mutableToasts.
                    viewModel.mutableToasts.value = viewModel.useCases.fromAddress(value)
                }
                1 -> {
                    // Both parts of the pair may be any Number. They are widened to Double and
                    // passed in order: first, then second.
                    value as Pair<*, *>

                    viewModel.getAddressFromLocation(
                        (value.first as Number).toDouble(),
                        (value.second as Number).toDouble(),
                    )
                }
                2 -> {
                    value as DeliveryAddressViewState

                    // Trace for a null location: the title is select_from_list, the location text
                    // is not_allowed_address_location, and the description is the without_address
                    // text. For an empty string, title and description follow the same branches,
                    // but the location text is the empty string, because ?: only replaces null.
                    with(this.binding as FragmentDeliveryToAddressBinding) {
                        lorveRiaAddressTitle.text =
                            requireContext().getString(
                                if (value.deliveryAddressLocation.isNullOrEmpty()) {
                                    R.string.select_from_list
                                } else {
                                    R.string.delivery_preference_address_title
                                },
                            )
                        lorveRiaAddressLocation.text =
                            value.deliveryAddressLocation ?: requireContext().getString(
                                R.string.not_allowed_address_location,
                            )
                        lorveRiaAddressDescription.text =
                            requireContext().getText(
                                if (value.deliveryAddressLocation.isNullOrEmpty()) {
                                    R.string.delivery_preference_address_description_without_address
                                } else {
                                    R.string.change_address
                                },
                            )
                    }
                }
                3 -> {
                    value as DeliveryToAddressViewState

                    // If the fragment has no adapter yet, the items are dropped without error.
                    adapter?.updateItems(value.lorveRiaItems)
                }
                4 -> {
                    value as DeliveryToAddressStatusViewState

                    with(this.binding as FragmentDeliveryToAddressBinding) {
                        // toStateInfo receives StateLayout's error state info as the fallback it
                        // supplies for the status.
                        deliveryToAddressError.setState(
                            value.status.toStateInfo { StateLayout.provideErrorStateInfo() },
                        )
                        // While the location loads, the content is made INVISIBLE rather than
                        // GONE, so it keeps its layout space under the loading view.
                        deliveryToAddressLoading.visibility = if (value.isLoadingLocation) View.VISIBLE else View.GONE
                        deliveryToAddressContent.visibility = if (value.isLoadingLocation) View.INVISIBLE else View.VISIBLE
                    }
                }
                5 -> {
                    // The value is ignored, and the event only signals that the address changed.
                    sharedViewModel.addressUpdatedEvent.call()
                }
                6 -> {
                    // The value is ignored, and a generic error toast is shown.
                    showErrorToast(getString(R.string.something_went_wrong))
                }
                7 -> {
                    value as TempSelectedMarket

                    // The market event fires before the market is stored, so its observers run
                    // before selectMarket is called.
                    sharedViewModel.marketEvent.call()
                    sharedViewModel.selectMarket(value)
                }
                else ->
                    EventDispatcher.navigate(
                        findNavController(),
                        ToLansaTixAction(
                            value as LansaTixArguments,
                        ),
                    )
            }
        }
    }
}
