/*
 * Address picker for one address type. onCreate copies its arguments into the view model and keeps
 * the parcelled AddressSelectedListener. onViewCreated binds the view model and wires the header
 * and back buttons. It also draws any list the view model already holds, while the observers set
 * up once in setupViews redraw the list on new data. Tapping an address changes the selection in
 * the view model. A non-null addressLiveData then calls the listener and leaves the screen, and so
 * does saving in the add/edit dialog. A restore after the process was killed backs out at once.
 */
package com.velvevex.common.dialog.address

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.viewModels
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.model.entities.account.address.AccountAddressEntity
import com.velvevex.repository.model.entities.account.address.Address
import com.velvevex.repository.model.enums.AddressType
import com.velvevex.telvonia.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.AddressListContentBinding
import extensions.observe
import session.UserSession

/**
 * Fragment for order address selection and adding listener by address type.
 */
@AndroidEntryPoint
class OrderAddressByTypeFragment :
    Hilt_OrderAddressByTypeFragment<AddressListContentBinding>() {
    private val viewModel: OrderAddressByTypeViewModel by viewModels()
    private var listener: AddressSelectedListener? = null
    /**
     * One adapter per fragment instance, kept across views; onDestroyView detaches it from the
     * list.
     */
    private val adapter: OrderAddressTypeAdapter by lazy {
        OrderAddressTypeAdapter()
    }

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.fragment_checkout_address

    override fun setupViews() {
        // A null entity or a null address list leaves the screen unchanged; otherwise selection
        // flags are set before the list is drawn.
        observe(viewModel.dataLiveData) { data ->
            val accountAddressEntity = data as AccountAddressEntity?
            if (accountAddressEntity == null) return@observe Unit
            if (accountAddressEntity.addressList != null) {
                viewModel.markSelectedAddresses()
                showAddresses(accountAddressEntity.addressList!!)
            }
        }
        observe(viewModel.errorLiveData, ::handleError)
        // Kept out: the address list's binding (AddressListContentBinding) has no loading state variable (setLoadingState):
        // observe(viewModel.stateLiveData) { loadingState ->
        //     getBinding().setLoadingState(loadingState)
        //     getBinding().executePendingBindings()
        // }
        observe(viewModel.messageLiveData, ::showResponseMessage)
        // Notifies the listener first and leaves the screen second; a null address does neither.
        observe(viewModel.addressLiveData) { address: Address? ->
            if (address == null) return@observe Unit
            if (listener != null) listener!!.onAddressSelected()
            if (activity != null) requireActivity().onBackPressed()
        }
    }

    override fun onActivityCreated(@Nullable savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // onSaveInstanceState stores true unless the save is for a configuration change, so
            // only a restore after the process was killed backs out of this screen.
            val killed: Boolean = savedInstanceState.getBoolean("is_killed_key", false)
            if (killed) {
                // The fragment was restored after the process was killed, so leave it
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreate(@Nullable savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate so the view model's fields are set before views and
        // observers use them.
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            viewModel.addressType = arguments.getString("addressType")
            viewModel.forceRefresh = arguments.getBoolean("userInOrderDetail")
            viewModel.selectedInvoiceAddress = arguments.getParcelable<Address?>("selectedDeliveryAddress")
            viewModel.selectedDeliveryAddress = arguments.getParcelable<Address?>("selectedBillingAddress")
            viewModel.selectedAddressId = arguments.getString("selectedCartId")
            viewModel.storeId = (arguments.getString("selectedStoreId"))
            viewModel.pendingAddressType = arguments.getString("orderCode")
            listener = arguments.getParcelable<Parcelable>("listener") as? AddressSelectedListener
            val className: String? = arguments.getString("className")
            if (className != null) {
                // Logs once per onCreate when a class name is given; shouldTrackScreen returns
                // false, so onResume does not log again.
                trackScreen(className)
            }
        }
    }

    override fun shouldTrackScreen(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the list that is being destroyed.
        getBinding().addressList.setAdapter(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, later selection or save callbacks find no listener and notify nothing.
        listener = null
    }

    override fun onSaveInstanceState(@NonNull outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Example: a rotation makes isChangingConfigurations true, so false is stored; false or a
        // missing activity stores true.
        outState.putBoolean("is_killed_key", activity?.isChangingConfigurations != true)
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        getBinding().headerView.cardView
            .setOnClickListener { showAddOrUpdateAddress(null) }
        getBinding().addButtonView.imageView
            .setOnClickListener { view1: View? -> activity!!.onBackPressed() }
        // Draws the data the view model already holds, so a recreated view shows its list without
        // waiting for a new emission.
        val accountAddressEntity: AccountAddressEntity? =
            viewModel.dataLiveData.value as AccountAddressEntity?
        if (accountAddressEntity != null) {
            if (accountAddressEntity.addressList != null) {
                viewModel.markSelectedAddresses()
                showAddresses(accountAddressEntity.addressList!!)
            }
        }
    }

    fun showAddresses(list: List<Address>?) {
        getBinding().addressList.setAdapter(adapter)
        // A null list is shown as an empty list.
        adapter.collection = list.orEmpty()
        adapter.clickListener = { address: Address ->
            val position = adapter.collection.indexOf(address)
            run {
                // Marks the address only if it is not already selected, but always passes it to
                // updateAddressSelection.
                if (!address.isSelected) {
                    viewModel.markSelectedAddress(position)
                }
                viewModel.updateAddressSelection(address)
            }
        }
        adapter.editClickListener = { address: Address ->
            showAddOrUpdateAddress(address)
        }
    }

    private fun showAddOrUpdateAddress(@Nullable address: Address?) {
        val button: Int =
            if (viewModel.selectedInvoiceAddress == null) AddressType.INVOICE.ordinal else AddressType.DELIVERY.ordinal
        // Nothing opens when userSession is null; otherwise it is cast to MainActivity, and that
        // cast throws for any other type.
        val handler: UserSession? = this.userSession
        if (handler != null) {
            (handler as MainActivity).navigateToAddressDialog(
                this,
                address,
                true,
                button,
                viewModel.storeId,
                object : AddOrUpdateAddressListener() {
                    // After a save, the screen does what it does after a selection: it notifies
                    // the listener, then leaves the screen.
                    public override fun onAddressSaved() {
                        if (listener != null) listener!!.onAddressSelected()
                        if (activity != null) requireActivity().onBackPressed()
                    }
                })
        }
    }
}
