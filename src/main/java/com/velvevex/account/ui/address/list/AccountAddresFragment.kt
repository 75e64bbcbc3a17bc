/*
 * Shows the account's saved addresses in one recycler that swaps between a delivery adapter and an
 * invoice adapter, following the view model's isInvoiceAddress flag. Each new value of
 * dataLiveData goes to the adapter that matches the flag at that moment, and the other adapter is
 * emptied. Edit clicks from either adapter, the header icon and OnAddressClick states all open the
 * same address dialog through the host activity. A save in that dialog clears both selected
 * addresses and reloads the list.
 */
package com.velvevex.account.ui.address.list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.velvevex.account.R
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.Address
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AddressListBindingBase
import extensions.observe
import javax.inject.Inject

@AndroidEntryPoint
class AccountAddresFragment : Hilt_AccountAddresFragment<AddressListBindingBase>() {

    override val layoutId = R.layout.fragment_address

    fun getTitle(): String {
        return "Adres Bilgilerim"
    }

    /**
     * Both adapter fields have the same type; the code treats them as two separate lists, one per
     * address type, which the data observer fills or empties.
     */
    @Inject
    lateinit var accountDeliveryAddressAdapter: AccountAddressAdapter

    @Inject
    lateinit var accountInvoiceAddressAdapter: AccountAddressAdapter

    private val viewModel: AccountAddressViewModel by viewModels()

    /**
     * Returns nothing: the fetched list arrives later through the dataLiveData observer in
     * bindObservers.
     */
    fun loadAddresses() {
        viewModel.getAddressByType()
    }


    override fun onDestroyView() {
        // The adapters are fragment fields and outlive the view, so the recycler's link to them is
        // dropped before the view is torn down.
        getBinding().addressRecycler.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Once any address data has loaded, the header stays hidden when the screen resumes;
        // before the first load it keeps its current visibility.
        if (viewModel.dataLiveData.value != null) {
            getBinding().headerLayout.visibility = View.GONE
        }
    }

    override fun setupViews() {}

    override fun bindObservers() {
        observe(viewModel.stateLiveData) { uiState ->
            when (uiState) {
                is AccountAddressUiState.OnAddressClick -> openAccountAddAddressFragment(
                    uiState.address
                )

                is AccountAddressUiState.OnAddressDelete -> Unit
            }
        }

        // Kept out: the address list's binding (AddressListBindingBase) has no progress bar:
        // observe(viewModel.isLoading) { isLoading ->
        //     binding.progressBar.visibility =
        //         if (isLoading) View.VISIBLE else View.GONE
        // }

        observe(viewModel.isInvoiceAddress) { isInvoice ->
            if (isInvoice) {
                // The adapter is swapped again whenever the flag changes, after onViewCreated has
                // set the first one.
                getBinding().addressRecycler.adapter = accountInvoiceAddressAdapter

            } else {
                getBinding().addressRecycler.adapter = accountDeliveryAddressAdapter

            }
        }

        // The flag is read only when data arrives, so a flag change alone does not resubmit lists.
        // For example, a null flag counts as false: the delivery adapter gets the list and the
        // invoice adapter gets an empty one. A null entity gives an empty list to both.
        observe(viewModel.dataLiveData) { data ->
            val addresses = data as AccountAddressEntity?
            val isInvoice = viewModel.isInvoiceAddress.value ?: false
            if (isInvoice) {
                accountDeliveryAddressAdapter.submitItems(emptyList())
                accountInvoiceAddressAdapter.submitItems(addresses?.addressList.orEmpty())
            } else {
                accountInvoiceAddressAdapter.submitItems(emptyList())
                accountDeliveryAddressAdapter.submitItems(addresses?.addressList.orEmpty())
            }
        }
        observe(viewModel.errorLiveData) {
            // Each error carries a string resource id, which is resolved here into a short toast.
            Toast.makeText(requireContext(), getString(it.messageRes), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().addressListViewModel = viewModel
        // Compared with true because the flag may still be null; null and false both pick the
        // delivery adapter.
        if (viewModel.isInvoiceAddress.value == true) {
            getBinding().addressRecycler.adapter = accountInvoiceAddressAdapter
        } else {
            getBinding().addressRecycler.adapter = accountDeliveryAddressAdapter
        }
        // The listeners are set on every view creation, so both adapters open the dialog in edit
        // mode for the tapped address.
        accountDeliveryAddressAdapter.editClickListener = { address ->
            openAccountAddAddressFragment(address)
        }
        accountInvoiceAddressAdapter.editClickListener = { address ->
            openAccountAddAddressFragment(address)
        }

        getBinding().iconView.setOnClickListener {
            // A null address opens the dialog with no existing address to edit.
            openAccountAddAddressFragment(null)
        }

        // Left out: the included label card (LabelCardBinding) has no iconView or headerLayout.
        // binding.itemModel.iconView.setOnClickListener {
        //     binding.itemModel.headerLayout.visibility = View.GONE
        // }
    }

    /**
     * The dialog gets the view model's current addressType as its ordinal, so it follows whichever
     * type the list is showing.
     */
    private fun openAccountAddAddressFragment(address: Address?) {
        // With no user session nothing opens; the cast assumes the host is MainActivity.
        userSession?.let {
            (it as MainActivity).navigateToAddressDialog(this,
                address,
                false,
                viewModel.addressType.ordinal,
                null,
                object : AddOrUpdateAddressListener() {
                    override fun onAddressSaved() {
                        // Both selections are cleared before refresh, so neither still holds an
                        // address from the list being replaced.
                        viewModel.selectedDeliveryAddress.setValue(null)
                        viewModel.selectedInvoiceAddress.setValue(null)
                        viewModel.refresh()
                    }
                })
        }
    }
}
