package com.velvevex.checkout.ui.delivery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.checkout.binding.DeliveryOptionsBinding
import app.checkout.delivery2.ItemListAdapter
import app.common3.FragmentResultHelper
import app.decoration.SpacingItemDecoration
import app.helpers.showAddressDialog
import app.viewstate.PendingTokenRefresh
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.checkout.ui.CheckoutStepperListener
import com.velvevex.checkout.ui.delivery.cargo.CargoBottomFragment
import com.velvevex.checkout.ui.delivery.largecargo.LargeCargoProductAdapter
import com.velvevex.common.dialog.address.AddressSelectedListener
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.checkout.PickUpPoint
import com.velvevex.repository.model.entities.login.TokenEntity

/**
 * Delivery step of checkout. It binds a CheckDeliveryPage into the layout and turns one-shot view
 * model events into dialogs and sheets. It must be hosted by a parent fragment that implements
 * CheckoutStepperListener.
 */
class DeliveryFragment : Hilt_DeliveryFragment<DeliveryOptionsBinding>(), PendingTokenRefresh {

    private var checkoutNavigator: CheckoutStepperListener? = null

    val deliveryViewModel: DeliveryViewModel by viewModels()
    private val checkoutAnalytics: CheckoutAnalyticsViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun showAddOrUpdateAddress(fragment: DeliveryFragment, addressId: Int) {
            // With no dialog host the request is dropped without notice. The host must be a
            // MainActivity, or the cast throws.
            val host = fragment.dialogHost ?: return

            (host as MainActivity).navigateToAddressDialog(
                fragment,
                null,
                true,
                addressId,
                null,
                object: AddOrUpdateAddressListener() {
                    override fun onAddressSaved() {
                        // Clears the in-progress flag like other user actions, then reloads so the
                        // saved address appears.
                        fragment.deliveryViewModel.checkoutInProgress = false
                        fragment.deliveryViewModel.reloadAddresses()
                    }
                }
            )
        }
    }

    override fun trackingEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.delivery_options

    override fun observeViewModels() {
        FragmentResultHelper.observeResult(this, deliveryViewModel.deliveryPage, this::handleDeliveryPageUpdate)
        FragmentResultHelper.observeResult(this, deliveryViewModel.pageError, this::handlePageError)
        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.addressSelection.isUpdateDeliveryFragment()
        ) { refresh: Boolean -> if (refresh) reloadPageWithCurrentStore() }

        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.cargoDialogEvent,
            this::handleCargoDialogEvent
        )
        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.invalidMarketEvent,
            this::handleInvalidMarketEvent
        )
        FragmentResultHelper.observeResult(this, deliveryViewModel.showStoreEvent, this::handleShowStoreEvent)
        FragmentResultHelper.observeResult(this, deliveryViewModel.changeMarketEvent, this::handleChangeMarketEvent)
        FragmentResultHelper.observeResult(this, deliveryViewModel.pickUpEvent, this::handlePickUpEvent)
        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.pickUpPointEvent,
            this::handlePickUpPointEvent
        )
        FragmentResultHelper.observeResult(this, deliveryViewModel.cargoEvent, this::handleCargoEvent)
    }

    /**
     * A null page is ignored and the view keeps its previous binding.
     */
    private fun handleDeliveryPageUpdate(page: CheckDeliveryPage?) {
        if (page != null) {
            bindDeliveryPage(page)
            deliveryViewModel.onPageLoaded(page)
        }
    }

    private fun handlePageError(ignored: String?) {
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the parent is not referenced after this fragment leaves it.
        checkoutNavigator = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the parent fragment, not the activity. Attaching under any other
        // parent throws, so this fragment cannot be used stand-alone.
        checkoutNavigator = when (parentFragment) {
            is CheckoutStepperListener -> parentFragment as CheckoutStepperListener
            else -> throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks checkout as started in the view model and in shared preferences. apply() writes
        // the preference asynchronously.
        deliveryViewModel.checkoutInProgress = true
        deliveryViewModel.sharedPreferencesManager.preferences.edit()
            .putBoolean("is_app_in_checkout_process", true).apply()
        FragmentResultHelper.listenForResult(this, "phoneValidated") { _,_ ->  }
    }

    override fun onResume() {
        super.onResume()
        trackScreen("Checkout - Teslimat Bilgileri")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = deliveryViewModel
        binding.isInsuranceSelected = deliveryViewModel.storeHelper.isMarketSelected
        // Every delivery choice clears checkoutInProgress before it changes state, so any user
        // action here counts as leaving the in-progress state.
        binding.standardContainer.setOnClickListener { deliveryViewModel.checkoutInProgress = false }
        binding.addressCard.setOnClickListener { showSelectAddress("HUB") }
        binding.standardButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("STANDARD") }
        binding.courierButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("COURIER") }
        binding.expressButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("EXPRESS") }
        binding.pickupButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("OH_PICKUP") }
        binding.cargoList.addButton.setOnClickListener { handleCargoButtonClicked() }
        binding.shippingAddressList.addButton.setOnClickListener { showSelectAddress("SHIPPING") }

        // A recreated view binds the page the view model already holds, instead of showing an
        // empty layout until the next emission.
        val page = deliveryViewModel.deliveryPage.value
        if (page != null) {
            bindDeliveryPage(page)
            deliveryViewModel.onPageLoaded(page)
        }
    }

    private fun reloadPageWithCurrentStore() {
        deliveryViewModel.getDeliveryPageData()
    }


    private fun handleCargoEvent(ignored: Boolean) {
        val selectedCargoItem = deliveryViewModel.selectedCargo
        val selectedCartId: String = deliveryViewModel.getCartId()
        val fragment = CargoBottomFragment()
        val bundle = Bundle()
        if (selectedCargoItem != null) {
            // The key is left out when nothing is selected, so the sheet starts with no selection.
            // Both key names must match what CargoBottomFragment reads.
            bundle.putParcelable("selectedCargoItem", selectedCargoItem)
        }
        bundle.putString("selectedCartId", selectedCartId)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, CargoBottomFragment::class.java.toString())
    }

    fun bindDeliveryPage(deliveryPageData: CheckDeliveryPage) {
        binding.outboundCargo = deliveryPageData.cargo
        binding.returnCargo = deliveryPageData.largeCargo
        binding.deliveryPrice = deliveryPageData.ohDeliveryPrice
        // A pick-up time slot takes precedence over the general time slot.
        binding.timeSlot = deliveryPageData.pickUpTimeSlot ?: deliveryPageData.timeSlot
        binding.expressDelivery = deliveryPageData.expressDelivery
        binding.shippingAddress = deliveryPageData.billingAddress
        binding.pickupAddress = deliveryPageData.shippingAddress
        binding.deliveryFee = deliveryPageData.price
        binding.saveAddress = deliveryPageData.parentOrder
        // Null points are dropped and duplicates removed by equality, keeping first-seen order.
        // For example, [A, null, A, B] becomes [A, B].
        deliveryPageData.ohPickUpPoint?.let { points ->
            val pickUpPoints: MutableList<PickUpPoint> = mutableListOf<PickUpPoint>()
            for (point in points) {
                if (point != null && !pickUpPoints.contains(point)) {
                    pickUpPoints.add(point)
                }
            }
            val pickUpPointsAdapter = ItemListAdapter().apply {
                items = pickUpPoints
            }

            binding.timeSlotRecycler.apply {
                adapter = pickUpPointsAdapter
                addItemDecoration(SpacingItemDecoration(this@DeliveryFragment.context))
            }
            // pickUpText always comes from the first point. pickUpSelected is only ever set to
            // true here; a page without a matching point leaves the earlier value as it was.
            if (pickUpPoints.isNotEmpty()) {
                deliveryViewModel.pickUpText.value = pickUpPoints[0].txt
                for (point in pickUpPoints) {
                    if (point.pickUpPoint == getString(R.string.pick_up_point_delivery_option)) {
                        deliveryViewModel.pickUpSelected.value = true
                    }
                }
            }
        }
        deliveryPageData.largeCargo?.listOfProducts?.let { products ->
            binding.addressRecycler.setAdapter(LargeCargoProductAdapter(products))
        }
        binding.deliveryNote = deliveryPageData.plannedDeliveryInfo

        // When the page names no delivery person, the signed-in user's name from the token is
        // shown instead.
        deliveryViewModel.deliveryPersonName.value = if (deliveryPageData.ohPickUpDeliveryPerson == null) {
            val tokenEntity = deliveryViewModel.tokenHolder.getTokenLiveData().value as TokenEntity?
            "${tokenEntity?.firstName} ${tokenEntity?.lastName}"
        } else
            "${deliveryPageData.ohPickUpDeliveryPerson!!.firstName} ${deliveryPageData.ohPickUpDeliveryPerson!!.lastName}"
    }

    /**
     * Insurance and cargo cannot both be chosen. Confirming sets the pending flag and re-fires
     * cargoEvent, which opens the cargo sheet through handleCargoEvent. Cancelling changes
     * nothing.
     */
    private fun handleCargoDialogEvent(ignored: Boolean) {
        AlertDialog.Builder(requireContext())
            .setTitle("Önemli Bilgilendirme")
            .setMessage("Sigorta ekliliyken kargo seçimi yapılamaz. Seçilen sigorta ürün bedeli karşılığında alınmaktadır. Devam etmek için kargo seçimini yapmanız gerekiyor.")
            .setPositiveButton("Tamam") { _, _ ->
                deliveryViewModel.cargoSelectionPending = true
                deliveryViewModel.cargoEvent.notifyCargoDialog()
            }
            .setNegativeButton("Vazgeç", null)
            .show()
    }

    private fun handleInvalidMarketEvent(ignored: Boolean) {
        val title = getString(R.string.delivery_invalid_market_title)
        val message = getString(R.string.delivery_invalid_market_message)
        val positiveButtonText = getString(R.string.delivery_invalid_market_positive_button_text)
        val negativeButtonText = getString(R.string.delivery_invalid_market_negative_button_text)
        val dialog: BottomInfoDialogFragment = BottomInfoDialogFragment.getInstance(
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            InvalidMarketIdResultCallback(),
            isShowIcon = true
        )
        dialog.isCancelable = true
        // The dialog is shown on the activity's fragment manager. Without an activity nothing is
        // shown.
        activity?.supportFragmentManager?.let { dialog.show(it, BottomInfoDialogFragment::class.java.toString()) }
    }

    /**
     * Both selecting and dismissing reload addresses, so the page reflects any change made inside
     * the dialog.
     */
    fun showSelectAddress(addressType: String) {
        deliveryViewModel.checkoutInProgress = false
        dialogHost?.let {
            showAddressDialog(
                it,
                this,
                addressType,
                false,
                deliveryViewModel.selectedAddress,
                deliveryViewModel.selectedAddressId,
                deliveryViewModel.getCartId(),
                screenName = "Checkout - Kayıtlı Adreslerim",
                listener = object: AddressSelectedListener() {
                    override fun onAddressSelected() {
                        deliveryViewModel.reloadAddresses()
                    }

                    override fun onDismissed() {
                        deliveryViewModel.reloadAddresses()
                    }
                }
            )
        }
    }

    private fun handleShowStoreEvent(ignored: Boolean) {
        dialogHost?.showAddOrUpdateAddressDialog(this, true)
    }

    private fun handleChangeMarketEvent(ignored: Boolean) {
        ComponentReloader.showInfoDialog(
            this,
            title = getString(R.string.delivery_market_change_title),
            message = getString(R.string.delivery_market_change_message),
            positiveButtonText = getString(R.string.delivery_market_change_positive_button_text),
            negativeButtonText = getString(R.string.delivery_market_change_negative_button_text),
            verificationListener = ChangeMarketVerificationListener(this),
            shouldDeselectToggle = true,
        )
    }

    private fun handlePickUpEvent(ignored: Boolean) {
        // An empty result is posted under "phoneValidation" before the dialog opens.
        FragmentResultHelper.setFragmentResult(this, "phoneValidation", Bundle())
        val title = getString(R.string.delivery_pickup_title)
        val message = getString(R.string.delivery_pickup_message)
        val positiveButtonText = getString(R.string.delivery_pickup_positive_button_text)
        val negativeButtonText = getString(R.string.delivery_pickup_negative_button_text)
        showPhoneValidationDialog(
            this@DeliveryFragment,
            deliveryViewModel.storeHelper.selectedStoreId,
            deliveryViewModel.storeHelper.selectedStoreName,
            title,
            message,
            positiveButtonText,
            negativeButtonText
        )
    }

    private fun handlePickUpPointEvent(ignored: Boolean) {
        // The token selector is reset before the pick-up point data is notified and the page
        // reloads.
        deliveryViewModel.tokenSelector.resetValue()
        ComponentReloader.notifyPickUpPointLiveDataAndReloadCurrentPage(this)
    }

    fun handleCargoButtonClicked() {
        deliveryViewModel.checkoutInProgress = false
        // The nullable flag has three outcomes. True goes through the insurance warning dialog,
        // false opens the cargo sheet directly, and null does nothing.
        if (binding.isInsuranceSelected == true) {
            deliveryViewModel.cargoSelectionPending = true
            deliveryViewModel.cargoEvent.notifyCargoDialog()
        } else if (binding.isInsuranceSelected == false) {
            val selectedCargoItem = deliveryViewModel.selectedCargo
            val selectedCartId: String = deliveryViewModel.getCartId()
            val fragment = CargoBottomFragment()
            val bundle = Bundle()
            if (selectedCargoItem != null) {
                bundle.putParcelable("selectedCargoItem", selectedCargoItem)
            }
            bundle.putString("selectedCartId", selectedCartId)
            fragment.arguments = bundle
            fragment.show(childFragmentManager, CargoBottomFragment::class.java.toString())
        }
    }

    /**
     * Cargo data is applied only when it is present and the cargo button is active.
     */
    fun loadCargoData(cargoData: String?, isCargoButtonActivated: Boolean) {
        if (cargoData != null && isCargoButtonActivated) {
            deliveryViewModel.setCargoData(cargoData)
        }
    }
}
