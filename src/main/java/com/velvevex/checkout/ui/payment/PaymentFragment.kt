package com.velvevex.checkout.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import binding.ProgressFrameBinding
import com.velvevex.checkout.R
import checkout.analytics.CheckoutAnalyticsViewModel
import checkout.analytics.CheckoutNavigator as CheckoutStepperListener
import com.velvevex.checkout.ui.CheckoutFragment
import com.velvevex.common.dialog.bottominfodialog.BottomInfoDialogFragment
import com.velvevex.common.dialog.bottomverificationdialog.SelriViaDialogListener
import app.core2.CoreHelper
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import app.checkout.state.ServerMessageError
import app.payment.PaymentFragmentHandler

@AndroidEntryPoint
class PaymentFragment : Hilt_PaymentFragment<ProgressFrameBinding>() {

    val paymentViewModel: PaymentViewModel by viewModels()
    val checkoutViewModel: CheckoutAnalyticsViewModel by activityViewModels()

    var stepperListener: CheckoutStepperListener? = null
    var paymentTypeFragment: Fragment? = null

    override val layoutId = R.layout.fragment_checkout_payment
    val shouldShowToolbar = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a parent fragment implementing CheckoutStepperListener can host this one; any other
        // parent, or none, throws during attach.
        stepperListener = parentFragment as? CheckoutStepperListener
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so a result sent under "storeIsPickup" reloads payment methods;
        // the bundle's contents are ignored.
        setFragmentResultListener("storeIsPickup", ::onStoreSelected)
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentTypeFragment = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the parent fragment is not held once this fragment leaves it.
        stepperListener = null
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStoreSelected(requestKey: String, result: Bundle) {
        // The delivery step hands over whether the order is picked up (DeliveryFragment's "key").
        paymentViewModel.pickupSelected = result.getBoolean("key")
        loadPaymentMethods()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches the binding and the view model so both exist once the view is created
        with(getBinding()) {
            paymentViewModel
        }
    }

    // Observed once, on the first view, with the fragment as owner: bindObservers runs on each view,
    // and each of its observers added one more payment type list for each value.
    override fun setupViews() = with(paymentViewModel) {
        observe(cartUpdatedErrorLiveData, ::showCartUpdatedErrorDialog)
        observe(dataLiveData, PaymentFragmentHandler(this@PaymentFragment, 1))
        observe(stateLiveData, PaymentFragmentHandler(this@PaymentFragment, 2))
        observe(messageLiveData, ::showMessage)
        observe(paymentTypesLiveData) { showPaymentTypeList() }
    }

    fun loadPaymentMethods() {
        paymentViewModel.apply {
            // The price may be null, and it is passed on unchanged when the delivery page data has
            // no price.
            val totalPrice = checkoutViewModel.checkDeliveryPageData.price?.value
            getPaymentMethods(totalPrice)
        }
    }

    fun showCartUpdatedErrorDialog(cartUpdatedError: ServerMessageError) {
        // The dialog appears only when the error carries message content; otherwise nothing is
        // shown.
        cartUpdatedError.responseMessage?.content?.let {
            // The bottom verification sheet (SelriViaDialogFragment) shows no type icon.
            CoreHelper.newSelriViaDialog(
                content = it,
                actionButtonText = requireContext().getString(R.string.go_to_cart),
                cancelable = false,
                listener = object : SelriViaDialogListener() {
                    override fun onActionClick() {
                        // Return the current tab to its start destination, then switch to the first tab
                        bottomNavigator?.apply {
                            val index = tabSelection.selectedTabIndex
                            popToRoot(index)
                        }
                        // Runs even when there is no current nav host fragment to pop.
                        bottomNavigator?.selectTab(0)
                    }
                }
            ).show(childFragmentManager, BottomInfoDialogFragment::class.java.toString())
        }
    }

    fun showPaymentTypeList() {
        val paymentTypeDetails =
            paymentViewModel.paymentTypesLiveData.value

        paymentTypeDetails?.let { paymentTypes ->
            checkoutViewModel.items = paymentTypes
            val manager = childFragmentManager
            manager.beginTransaction().apply {
                // Replaces what the container holds (an earlier list or a payment type's page), so
                // a reload of the types lists them once.
                replace(R.id.paymentTypeFragmentContainer, PaymentTypeListFragment())
                // Commits even after state is saved, so the added fragment may not survive a state
                // restore.
                commitAllowingStateLoss()
            }
            this@PaymentFragment.paymentTypeFragment = null
        }
    }

    /**
     * The stepper shows this step. Its pages pay with their own buttons, and the stepper's next
     * button still sends the delivery step's check, which would move the pager on with no order.
     */
    fun onPageShown() {
        hideNextButton()
    }

    fun hideNextButton() {
        stepperListener
            ?.let {
                // Assumes the listener is a CheckoutFragment; any other implementation throws
                // ClassCastException here.
                val fragment = it as CheckoutFragment
                fragment.viewModel.isTracking = true
                fragment.binding.pendingView.tvNext.visibility = View.GONE
            }
    }

    fun setStepperEnabled(enabled: Boolean) {
        stepperListener?.apply {
            (this as CheckoutFragment).setProgressVisible(enabled)
        }
    }
}
