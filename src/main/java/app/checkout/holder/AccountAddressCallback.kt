/*
 * Drives the account address list screen for AccountAddresFragment, with one branch for each index
 * given at construction. Indexes 1 and 2 switch a single RecyclerView between the delivery and
 * invoice adapters. Before each switch, the layout state of the list being left is saved into the
 * view model, and any saved state for the list being shown is restored, so each list keeps its own
 * scroll position. Index 3 filters loaded addresses into per-type lists and pushes them to the
 * matching adapter. The remaining indexes show errors or open the address dialog. Every path
 * returns Done.INSTANCE.
 */
package app.checkout.holder

import android.view.View
import functions.Callback
import results.Done
import app.checkout.state.ErrorData
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.ui.binding.AddressListBindingBase
import com.velvevex.account.ui.address.list.AccountAddresFragment
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import forms.clearAnimations

class AccountAddressCallback(
    val fragment : AccountAddresFragment,
    val index : Int
) : Callback {
    override fun invoke(param : Any?) : Any? {
        when(index){
            0->{
                val state = param as ViewState
                // LoadingState shows the placeholder and hides the loading indicator. Any other
                // state does the reverse.
                if (state is LoadingState) {
                    (fragment.binding as AddressListBindingBase).loadingPlaceholder.visibility =
                        View.VISIBLE
                    (fragment.binding as AddressListBindingBase).loadingLayout.loadingIndicator.visibility =
                        View.GONE
                } else {
                    (fragment.binding as AddressListBindingBase).loadingPlaceholder.visibility =
                        View.GONE
                    (fragment.binding as AddressListBindingBase).loadingLayout.loadingIndicator.visibility =
                        View.VISIBLE
                }
            }
            1->{
                val isDelivery = param as Boolean
                // A false param leaves the list as it is.
                if (isDelivery) {
                    // Addresses are reloaded only when switching from another type while no
                    // delivery list is held yet. If a delivery list is already filtered, only the
                    // adapter is swapped.
                    if (fragment.viewModel.addressType != AddressType.DELIVERY && fragment.viewModel.selectedDeliveryAddress.value == null
                    ) {
                        fragment.viewModel.addressType = AddressType.DELIVERY
                        fragment.viewModel.loadAddresses()

                    }
                    fragment.viewModel.addressType=AddressType.DELIVERY
                    // The invoice list's position is saved before its adapter is replaced. The
                    // layout manager must be non-null, or the !! throws.
                    fragment.viewModel.savedInvoiceListState =
                        (fragment.binding as AddressListBindingBase).addressRecycler.layoutManager!!.onSaveInstanceState()
                    (fragment.binding as AddressListBindingBase).addressRecycler.adapter =
                        fragment.accountDeliveryAddressAdapter
                    (fragment.binding as AddressListBindingBase).addressRecycler.clearAnimations()
                    // The delivery list's position is restored only if it was saved by an earlier
                    // switch to invoice.
                    fragment.viewModel.savedDeliveryListState?.let {
                        (fragment.binding as AddressListBindingBase).addressRecycler.layoutManager!!.onRestoreInstanceState(
                            it
                        )
                    }
                }
            }
            2->{
                val isInvoice = param as Boolean
                // Mirrors index 1 for invoice addresses, with the saved states swapped.
                if (isInvoice) {
                    if (fragment.viewModel.addressType != AddressType.INVOICE && fragment.viewModel.selectedInvoiceAddress.value == null
                    ) {
                        fragment.viewModel.addressType = AddressType.INVOICE
                        fragment.viewModel.loadAddresses()
                    }
                    fragment.viewModel.addressType=AddressType.INVOICE
                    fragment.viewModel.savedDeliveryListState =
                        (fragment.binding as AddressListBindingBase).addressRecycler.layoutManager!!.onSaveInstanceState()
                    (fragment.binding as AddressListBindingBase).addressRecycler.computeVerticalScrollOffset()
                    (fragment.binding as AddressListBindingBase).addressRecycler.adapter =
                        fragment.accountInvoiceAddressAdapter
                    (fragment.binding as AddressListBindingBase).addressRecycler.clearAnimations()
                    fragment.viewModel.savedInvoiceListState?.let {
                        (fragment.binding as AddressListBindingBase).addressRecycler.layoutManager!!.onRestoreInstanceState(
                            it
                        )
                    }
                }
            }
            3->{
                val data = param as AccountAddressEntity

                // isLoading.value and isInvoiceAddress.value must be non-null. A true isLoading
                // fills the delivery list, otherwise a true isInvoiceAddress fills the invoice
                // list, and if both are false nothing changes.
                if (fragment.viewModel.isLoading.value!!) {
                    // Keeps the addresses whose type contains the delivery type value, and each
                    // type must be non-null. A null addressList stores null, and the adapter then
                    // gets an empty list.
                    fragment.viewModel.selectedDeliveryAddress.value = data.addressList?.filter {
                        it.type!!.contains(AddressType.DELIVERY.type)
                    }?.toMutableList()
                    fragment.accountDeliveryAddressAdapter.updateList(fragment.viewModel.selectedDeliveryAddress.value ?: listOf())

                } else if (fragment.viewModel.isInvoiceAddress.value!!) {
                    fragment.viewModel.selectedInvoiceAddress.value = data.addressList?.filter {
                        it.type!!.contains(AddressType.INVOICE.type)
                    }?.toMutableList()
                    fragment.accountInvoiceAddressAdapter.updateList(fragment.viewModel.selectedInvoiceAddress.value ?: listOf())

                }
            }
            4->{
                val error = param as ErrorData
                fragment.handleError(error)
            }
            5->{
                // Indexes 5 and above open the address dialog for the given Address.
                val item = param as Address
                fragment.openAddressDialog(item)
            }
            else->{
                val item = param as Address
                fragment.openAddressDialog(item)
            }

        }
        return Done.INSTANCE
    }
}
