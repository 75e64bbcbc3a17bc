package com.velvevex.checkout.ui.delivery

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.checkout.binding.DeliveryOptionsBinding
import Kb.PickUpPointAdapter
import app.common3.FragmentResultHelper
import itemdecoration.ListSpacingDecoration
import app.helpers.showAddressDialog
import app.viewstate.PendingTokenRefresh
import checkout.analytics.CheckoutAnalyticsViewModel
import checkout.analytics.CheckoutNavigator as CheckoutStepperListener
import com.velvevex.checkout.ui.delivery.cargo.CargoBottomFragment
import com.velvevex.checkout.ui.delivery.largecargo.LargeCargoProductAdapter
import com.velvevex.common.dialog.address.AddressSelectedListener
import com.velvevex.common.dialog.address.add.AddOrUpdateAddressListener
// Stays out with the market events' handlers below (another form of the delivery step; see the README's Files left out):
// import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.telvonia.R
import com.velvevex.repository.model.entities.checkout.CheckDeliveryPage
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.checkout.ui.CheckoutFragment
import androidx.navigation.fragment.findNavController
import app.checkout.deliveryslot.DeliveryTimeSlotCallback
import app.ui.navigation.DeliveryTimeSlotSelectionAction
import com.telvonia.v2.deliverytimeslotselection.DeliveryTimeSlotSelectionDialogArguments
import androidx.core.os.bundleOf
import com.velvevex.repository.model.entities.checkout.PickUpPoint

/**
 * Delivery step of checkout. It binds a CheckDeliveryPage into the layout and turns one-shot view
 * model events into dialogs and sheets. It must be hosted by a parent fragment that implements
 * CheckoutStepperListener.
 */
class DeliveryFragment : Hilt_DeliveryFragment<DeliveryOptionsBinding>(), PendingTokenRefresh,
    CargoBottomFragment.CargoSelectedListener {

    private var checkoutNavigator: CheckoutStepperListener? = null

    val deliveryViewModel: DeliveryViewModel by viewModels()
    private val checkoutAnalytics: CheckoutAnalyticsViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun showAddOrUpdateAddress(fragment: DeliveryFragment, addressId: Int) {
            // With no dialog host the request is dropped without notice. The host must be a
            // MainActivity, or the cast throws.
            val host = fragment.userSession ?: return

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
                        fragment.deliveryViewModel.refresh()
                    }
                }
            )
        }
    }

    override fun shouldTrackScreen(): Boolean = false

    override val layoutId = R.layout.delivery_options

    override fun setupViews() {}

    override fun bindObservers() {
        FragmentResultHelper.observeResult(this, deliveryViewModel.deliveryPage, this::handleDeliveryPageUpdate)
        FragmentResultHelper.observeResult(this, deliveryViewModel.responseMessage, this::handleDeliveryValidated)
        // A market order with an address but no delivery time yet opens the time slot sheet.
        FragmentResultHelper.observeResult(this, deliveryViewModel.marketSelectionEvent) { showDeliveryTimeSlotSelection() }
        FragmentResultHelper.observeResult(this, deliveryViewModel.pageError, this::handlePageError)
        // The shared flag the pick-up person screen sets when it closes or saves: the page reloads.
        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.sharedValues.isUpdateDeliveryFragment
        ) { refresh: Boolean? -> if (refresh == true) reloadPageWithCurrentStore() }

        FragmentResultHelper.observeResult(
            this,
            deliveryViewModel.cargoDialogEvent,
            this::handleCargoDialogEvent
        )
        // Stays out: another form of the delivery step (see the README's Files left out): its view model's market, store and
        // pick-up events (invalidMarketEvent, showStoreEvent, changeMarketEvent, pickUpEvent, pickUpPointEvent) are declared
        // nowhere and fired by nothing in the tree, and their handlers below need that form's helpers (ComponentReloader,
        // showPhoneValidationDialog, a BottomInfoDialogFragment.getInstance, dialogHost, tokenSelector), declared nowhere:
        // FragmentResultHelper.observeResult(
        //     this,
        //     deliveryViewModel.invalidMarketEvent,
        //     this::handleInvalidMarketEvent
        // )
        // FragmentResultHelper.observeResult(this, deliveryViewModel.showStoreEvent, this::handleShowStoreEvent)
        // FragmentResultHelper.observeResult(this, deliveryViewModel.changeMarketEvent, this::handleChangeMarketEvent)
        // FragmentResultHelper.observeResult(this, deliveryViewModel.pickUpEvent, this::handlePickUpEvent)
        // FragmentResultHelper.observeResult(
        //     this,
        //     deliveryViewModel.pickUpPointEvent,
        //     this::handlePickUpPointEvent
        // )
        FragmentResultHelper.observeResult(this, deliveryViewModel.cargoEvent, this::handleCargoEvent)
    }

    /**
     * A null page is ignored and the view keeps its previous binding.
     */
    private fun handleDeliveryPageUpdate(page: CheckDeliveryPage?) {
        if (page != null) {
            bindDeliveryPage(page)
            deliveryViewModel.setDeliveryData(page)
            checkoutAnalytics.checkDeliveryPageData = page
            // The delivery the payment pages name (their deliveryType): picked up at a store or delivered to the address.
            checkoutAnalytics.deliveryType = getString(if (page.ohPickUpPoint != null) R.string.pickUpOrder else R.string.home_delivery)
        }
    }

    /**
     * The server passed the delivery page: the payment step is told (it reloads its payment
     * types) and the stepper moves on to it.
     */
    private fun handleDeliveryValidated(ignored: BaseResponseMessage?) {
        FragmentResultHelper.setResult(bundleOf("key" to deliveryViewModel.hasPickUpPointLiveData.value), this, "storeIsPickup")
        checkoutNavigator?.updateStepState(true, true)
    }

    private fun handlePageError(ignored: String?) {
    }

    /**
     * Opens the time slot sheet for the page's shipping address, with the page's time slot
     * preselected; the sheet sets the chosen slot on the cart and its result reloads the page.
     */
    private fun showDeliveryTimeSlotSelection() {
        val timeSlot = deliveryViewModel.timeSlot
        val address = deliveryViewModel.shippingAddress
        // The sheet is a destination of the tab's graph, so its result arrives on the fragment
        // manager that holds the checkout.
        requireParentFragment().parentFragmentManager.setFragmentResultListener(DeliveryTimeSlotCallback.RESULT_KEY, viewLifecycleOwner) { _, _ ->
            deliveryViewModel.refresh()
        }
        findNavController().navigate(DeliveryTimeSlotSelectionAction(DeliveryTimeSlotSelectionDialogArguments(
            true, deliveryViewModel.expressDelivery != null, timeSlot?.timeSlotDate, timeSlot?.timeSlotTime, null,
            address?.store, null, address?.location?.district?.code, true, address?.address
        )))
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
        FragmentResultHelper.registerListener(this, "phoneValidated") { _,_ ->  }
        // The server's refusal of the page's requests (DeliveryPageWork's postError): its message, as the payment pages show
        // theirs; observed for the step's life, so a view made again (back from the address list) does not show it again.
        FragmentResultHelper.observe(this, deliveryViewModel.errorLiveData, this::showError)
    }

    override fun onResume() {
        super.onResume()
        trackScreen("Checkout - Teslimat Bilgileri")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().mViewModel = deliveryViewModel
        getBinding().isInsuranceSelected = deliveryViewModel.storeHelper.isMarketSelected
        // Every delivery choice clears checkoutInProgress before it changes state, so any user
        // action here counts as leaving the in-progress state.
        getBinding().standardContainer.setOnClickListener { deliveryViewModel.checkoutInProgress = false }
        getBinding().addressCard.setOnClickListener { showSelectAddress("HUB") }
        (parentFragment as CheckoutFragment).binding.pendingView.tvNext.setOnClickListener { deliveryViewModel.validateDeliveryPage() }
        // Stays out: a second copy of the delivery option's choice, which this form makes in the cargo sheet (cargoList,
        // CargoBottomFragment, setCargoData); setupState is declared nowhere and the layout has no option buttons (see the README's Files left out):
        // binding.standardButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("STANDARD") }
        // binding.courierButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("COURIER") }
        // binding.expressButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("EXPRESS") }
        // binding.pickupButton.setOnClickListener { deliveryViewModel.checkoutInProgress = false; deliveryViewModel.setupState("OH_PICKUP") }
        getBinding().cargoList.cardView.setOnClickListener { handleCargoButtonClicked() }
        getBinding().shippingAddressList.cardView.setOnClickListener { showSelectAddress("SHIPPING") }

        // A recreated view binds the page the view model already holds, instead of showing an
        // empty layout until the next emission.
        val page = deliveryViewModel.deliveryPage.value
        if (page != null) {
            bindDeliveryPage(page)
            deliveryViewModel.setDeliveryData(page)
        }
    }

    private fun reloadPageWithCurrentStore() {
        deliveryViewModel.refresh()
    }


    private fun handleCargoEvent(ignored: Boolean) {
        val selectedCargoItem = deliveryViewModel.selectedCargo
        val selectedCartId: String = deliveryViewModel.getSelectedStoreName()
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
        getBinding().outboundCargo = deliveryPageData.cargo
        getBinding().setReturnCargo(deliveryPageData.largeCargo)
        getBinding().setDeliveryPrice(deliveryPageData.ohDeliveryPrice)
        // A pick-up time slot takes precedence over the general time slot.
        getBinding().setTimeSlot(deliveryPageData.pickUpTimeSlot ?: deliveryPageData.timeSlot)
        getBinding().setExpressDelivery(deliveryPageData.expressDelivery)
        getBinding().setShippingAddress(deliveryPageData.billingAddress)
        getBinding().setPickupAddress(deliveryPageData.shippingAddress)
        getBinding().setDeliveryFee(deliveryPageData.price)
        getBinding().setSaveAddress(deliveryPageData.parentOrder)
        // Null points are dropped and duplicates removed by equality, keeping first-seen order.
        // For example, [A, null, A, B] becomes [A, B].
        deliveryPageData.ohPickUpPoint?.let { points ->
            val pickUpPoints: MutableList<PickUpPoint> = mutableListOf<PickUpPoint>()
            for (point in points) {
                if (point != null && !pickUpPoints.contains(point)) {
                    pickUpPoints.add(point)
                }
            }
            val pickUpPointsAdapter = PickUpPointAdapter().apply {
                collection = pickUpPoints
            }

            getBinding().timeSlotRecycler.apply {
                adapter = pickUpPointsAdapter
                if (itemDecorationCount == 0) {
                    addItemDecoration(ListSpacingDecoration(this@DeliveryFragment.context))
                }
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
            getBinding().addressRecycler.setAdapter(LargeCargoProductAdapter(products))
        }
        getBinding().setDeliveryNote(deliveryPageData.plannedDeliveryInfo)

        // When the page names no delivery person, the signed-in user's name from the token is
        // shown instead.
        deliveryViewModel.deliveryPersonName.value = if (deliveryPageData.ohPickUpDeliveryPerson == null) {
            val tokenEntity = deliveryViewModel.tokenHolder.tokenLiveData.value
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

    // Stays out: another form of the delivery step's market events (see bindObservers and the README's Files left out):
    // private fun handleInvalidMarketEvent(ignored: Boolean) {
    //     val title = getString(R.string.delivery_invalid_market_title)
    //     val message = getString(R.string.delivery_invalid_market_message)
    //     val positiveButtonText = getString(R.string.delivery_invalid_market_positive_button_text)
    //     val negativeButtonText = getString(R.string.delivery_invalid_market_negative_button_text)
    //     val dialog: BottomInfoDialogFragment = BottomInfoDialogFragment.getInstance(
    //         title,
    //         message,
    //         positiveButtonText,
    //         negativeButtonText,
    //         InvalidMarketIdResultCallback(),
    //         isShowIcon = true
    //     )
    //     dialog.isCancelable = true
    //     // The dialog is shown on the activity's fragment manager. Without an activity nothing is
    //     // shown.
    //     activity?.supportFragmentManager?.let { dialog.show(it, BottomInfoDialogFragment::class.java.toString()) }
    // }

    /**
     * Both selecting and dismissing reload addresses, so the page reflects any change made inside
     * the dialog.
     */
    fun showSelectAddress(addressType: String) {
        deliveryViewModel.checkoutInProgress = false
        userSession?.let {
            showAddressDialog(
                it,
                this,
                addressType,
                false,
                deliveryViewModel.selectedAddress,
                deliveryViewModel.selectedAddressId,
                deliveryViewModel.getSelectedStoreName(),
                screenName = "Checkout - Kayıtlı Adreslerim",
                listener = object: AddressSelectedListener() {
                    override fun onAddressSelected() {
                        deliveryViewModel.refresh()
                    }

                    override fun onDismissed() {
                        deliveryViewModel.refresh()
                    }
                }
            )
        }
    }

    // Stays out: another form of the delivery step's store, market and pick-up events (see bindObservers and the README's Files left out):
    // private fun handleShowStoreEvent(ignored: Boolean) {
    //     dialogHost?.showAddOrUpdateAddressDialog(this, true)
    // }

    // private fun handleChangeMarketEvent(ignored: Boolean) {
    //     ComponentReloader.showInfoDialog(
    //         this,
    //         title = getString(R.string.delivery_market_change_title),
    //         message = getString(R.string.delivery_market_change_message),
    //         positiveButtonText = getString(R.string.delivery_market_change_positive_button_text),
    //         negativeButtonText = getString(R.string.delivery_market_change_negative_button_text),
    //         verificationListener = ChangeMarketVerificationListener(this),
    //         shouldDeselectToggle = true,
    //     )
    // }

    // private fun handlePickUpEvent(ignored: Boolean) {
    //     // An empty result is posted under "phoneValidation" before the dialog opens.
    //     FragmentResultHelper.setFragmentResult(this, "phoneValidation", Bundle())
    //     val title = getString(R.string.delivery_pickup_title)
    //     val message = getString(R.string.delivery_pickup_message)
    //     val positiveButtonText = getString(R.string.delivery_pickup_positive_button_text)
    //     val negativeButtonText = getString(R.string.delivery_pickup_negative_button_text)
    //     showPhoneValidationDialog(
    //         this@DeliveryFragment,
    //         deliveryViewModel.storeHelper.selectedStoreId,
    //         deliveryViewModel.storeHelper.selectedStoreName,
    //         title,
    //         message,
    //         positiveButtonText,
    //         negativeButtonText
    //     )
    // }

    // private fun handlePickUpPointEvent(ignored: Boolean) {
    //     // The token selector is reset before the pick-up point data is notified and the page
    //     // reloads.
    //     deliveryViewModel.tokenSelector.resetValue()
    //     ComponentReloader.notifyPickUpPointLiveDataAndReloadCurrentPage(this)
    // }

    fun handleCargoButtonClicked() {
        deliveryViewModel.checkoutInProgress = false
        // The nullable flag has three outcomes. True goes through the insurance warning dialog,
        // false opens the cargo sheet directly, and null does nothing.
        if (getBinding().isInsuranceSelected == true) {
            handleCargoDialogEvent(true)
        } else if (getBinding().isInsuranceSelected == false) {
            handleCargoEvent(false)
        }
    }

    /**
     * The cargo sheet's choice: it is set on the cart only when present and changed.
     */
    override fun onCargoSelected(cargoData: String?, isCargoButtonActivated: Boolean) {
        if (cargoData != null && isCargoButtonActivated) {
            deliveryViewModel.setCargoData(cargoData)
        }
    }
}
