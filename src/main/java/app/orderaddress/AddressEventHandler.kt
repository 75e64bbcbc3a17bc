/*
 * Applies observed values to OrderAddressByTypeFragment. The kind fixed at construction decides
 * the cast and the action. Its branches cover the loaded address list, errors, the loading
 * indicator, response messages, dismissal, selecting a tapped address, and opening an address for
 * editing. Several branches end by triggering the activity's back press, which leaves the screen.
 */
package app.orderaddress

import android.view.View
import app.checkout.state.Code606Error
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding2.AddressListContentBinding
import com.velvevex.common.dialog.address.OrderAddressByTypeFragment
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType

class AddressEventHandler(@JvmField val fragment: OrderAddressByTypeFragment, @JvmField val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    p1 as AccountAddressEntity
                    // A null address list is skipped entirely, including the onAddressListLoaded
                    // notification. The view model is told about the load before the addresses are
                    // shown.
                    p1.addressList?.let {
                        this.viewModel.onAddressListLoaded()
                        this.showAddresses(it)
                    }
                }
                1 -> {
                    p1 as ErrorData
                    // A Code606Error leaves the screen. Every other error goes to handleError.
                    if (p1 is Code606Error) {
                        activity?.onBackPressed()
                    } else {
                        this.handleError(p1)
                    }
                }
                2 -> {
                    p1 as ViewState
                    // Only LoadingState and IdleState change the loading view. Any other state
                    // leaves it as it is.
                    when (p1) {
                        is LoadingState -> (this.binding as AddressListContentBinding)
                            .includedBinding.loadingView.visibility = View.VISIBLE
                        is IdleState -> (this.binding as AddressListContentBinding)
                            .includedBinding.loadingView.visibility = View.GONE
                        else -> Unit
                    }
                }
                3 -> {
                    // The message may be null and is passed through unchanged.
                    p1 as BaseResponseMessage?
                    this.showResponseMessage(p1)
                }
                4 -> {
                    // The listener is told first, then the screen is left. If no listener is set,
                    // only the back press happens.
                    this.listener?.onDismissed()
                    activity?.onBackPressed()
                }
                5 -> {
                    p1 as Address
                    // Trace for the invoice type: with invoiceAddress id 7, tapping 7 triggers a
                    // back press and tapping 9 calls selectAddress(9, INVOICE). With no invoice
                    // address, the right-hand side is null, so the first test passes only for an
                    // address whose id is null. Any other address is selected.
                    if (this.viewModel.addressType == AddressType.INVOICE.type) {
                        if (p1.id == this.viewModel.invoiceAddress?.id) {
                            activity?.onBackPressed()
                        } else if (
                            this.viewModel.invoiceAddress != null
                            && p1.id != this.viewModel.invoiceAddress?.id
                        ) {
                            this.viewModel.selectAddress(
                                p1.id,
                                AddressType.INVOICE.type,
                            )
                        } else if (this.viewModel.invoiceAddress == null) {
                            this.viewModel.selectAddress(
                                p1.id,
                                AddressType.INVOICE.type,
                            )
                        }
                    } else if (this.viewModel.addressType == AddressType.DELIVERY.type) {
                        if (p1.id == this.viewModel.deliveryAddress?.id) {
                            activity?.onBackPressed()
                        } else if (
                            this.viewModel.deliveryAddress != null
                            && p1.id != this.viewModel.deliveryAddress?.id
                        ) {
                            this.viewModel.selectAddress(
                                p1.id,
                                AddressType.DELIVERY.type,
                            )
                        } else if (this.viewModel.deliveryAddress == null) {
                            this.viewModel.selectAddress(
                                p1.id,
                                AddressType.DELIVERY.type,
                            )
                        }
                    }
                }
                else -> {
                    // Passing the tapped address, unlike the null passed by the add button, asks
                    // showAddOrUpdateAddress to work on that existing address.
                    p1 as Address
                    this.showAddOrUpdateAddress(p1)
                }
            }
        }
    }
}
