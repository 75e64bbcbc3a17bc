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

/**
 * Each kind expects its own payload type, and a payload of the wrong type throws at the cast.
 */
class DeliveryToAddressEventHandler(@JvmField val fragment: DeliveryToAddressFragment, @JvmField val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    p1 as Address

                    viewModel.mutableToasts.value = viewModel.useCases.fromAddress(p1)
                }
                1 -> {
                    // Both pair values are passed in order, first then second, each converted to
                    // Double, so any Number type is accepted.
                    p1 as Pair<*, *>

                    viewModel.getAddressFromLocation(
                        (p1.first as Number).toDouble(),
                        (p1.second as Number).toDouble(),
                    )
                }
                2 -> {
                    p1 as DeliveryAddressViewState

                    with(this.binding as FragmentDeliveryToAddressBinding) {
                        lorveRiaAddressTitle.text =
                            requireContext().getString(
                                if (p1.deliveryAddressLocation.isNullOrEmpty()) {
                                    R.string.select_from_list
                                } else {
                                    R.string.delivery_preference_address_title
                                },
                            )
                        lorveRiaAddressLocation.text =
                            p1.deliveryAddressLocation ?: requireContext().getString(
                                R.string.not_allowed_address_location,
                            )
                        lorveRiaAddressDescription.text =
                            requireContext().getText(
                                if (p1.deliveryAddressLocation.isNullOrEmpty()) {
                                    R.string.delivery_preference_address_description_without_address
                                } else {
                                    R.string.change_address
                                },
                            )
                    }
                }
                3 -> {
                    p1 as DeliveryToAddressViewState

                    adapter?.updateItems(p1.lorveRiaItems)
                }
                4 -> {
                    p1 as DeliveryToAddressStatusViewState

                    with(this.binding as FragmentDeliveryToAddressBinding) {
                        deliveryToAddressError.setState(
                            p1.status.toStateInfo { StateLayout.provideErrorStateInfo() },
                        )
                        // While loading, the content is INVISIBLE rather than GONE, so it keeps
                        // its layout space.
                        deliveryToAddressLoading.visibility = if (p1.isLoadingLocation) View.VISIBLE else View.GONE
                        deliveryToAddressContent.visibility = if (p1.isLoadingLocation) View.INVISIBLE else View.VISIBLE
                    }
                }
                5 -> {
                    // The payload is not read for kinds 5 and 6.
                    sharedViewModel.addressUpdatedEvent.call()
                }
                6 -> {
                    showErrorToast(getString(R.string.something_went_wrong))
                }
                7 -> {
                    p1 as TempSelectedMarket

                    // The event is triggered before the market is stored.
                    sharedViewModel.marketEvent.call()
                    sharedViewModel.selectMarket(p1)
                }
                else ->
                    EventDispatcher.navigate(
                        findNavController(),
                        ToLansaTixAction(
                            p1 as LansaTixArguments,
                        ),
                    )
            }
        }
    }
}
