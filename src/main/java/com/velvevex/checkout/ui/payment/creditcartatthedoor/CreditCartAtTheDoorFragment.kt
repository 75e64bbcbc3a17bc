package com.velvevex.checkout.ui.payment.creditcartatthedoor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import payment.PaymentDescriptionAdapter
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.telvonia.R
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.telvonia.MainActivity
// Stays out: observeViewModel below is a second copy of setupViews' observers (CreditCardAtDoorCallbacks on the view model in the build), written against another form of the view model (paymentResponse, orderSummaryItems, discountEvent, webViewUrl) and page; nothing calls it (see the README's Files left out):
// import com.velvevex.repository.model.ApiResponseWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.binding.PaymentBaseBinding
import checkout.payment.creditcardatdoor.CreditCardAtDoorCallbacks
import checkout.payment.creditcardatdoor.CreditCardAtDoorClickListener
import com.velvevex.checkout.ui.payment.creditcartatthedoor.adapter.CreditCartAtTheDoorBankListAdapter
import extensions.observe
import extensions.onClick
// Stays out: observeViewModel below is a second copy of setupViews' observers (CreditCardAtDoorCallbacks on the view model in the build), written against another form of the view model (paymentResponse, orderSummaryItems, discountEvent, webViewUrl) and page; nothing calls it (see the README's Files left out):
// import helpers.setEventObserver
import daldanex.DaldaNexAdapter

@AndroidEntryPoint
class CreditCartAtTheDoorFragment : Hilt_CreditCartAtTheDoorFragment<PaymentBaseBinding>() {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside those bounds.
     */
    var paymentFragment: PaymentFragment? = null
    val paymentOptionsHolder by lazy {
        CreditCartAtTheDoorBankListAdapter()
    }
    // The payment's descriptions (the option's desc), as the cash and transfer pages list them.
    val itemsAdapter by lazy {
        PaymentDescriptionAdapter()
    }
    /**
     * Unsynchronized lazy, so the first read must come from a single thread.
     */
    val daldaNexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DaldaNexAdapter()
    }
    val viewModel: CreditCartAtTheDoorViewModel by viewModels<CreditCartAtTheDoorViewModel>()
    val activityViewModel by activityViewModels<CheckoutAnalyticsViewModel>()

    override val screenName: String
        get() = "Kapıda Kredi Kartı ile Ödeme"

    override val layoutId: Int
        get() = R.layout.payment_credit_cart_at_the_door_layout

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fragment must sit inside a PaymentFragment; any other parent throws at attach.
        if (parentFragment is PaymentFragment) {
            paymentFragment = parentFragment as PaymentFragment
        } else throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the home-delivery label when the delivery type is null or empty.
        val annotationText: String? =
            if (activityViewModel.deliveryType.isNullOrEmpty()) getString(R.string.home_delivery) else activityViewModel.deliveryType
        viewModel.amountText.setValue(annotationText)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached here to drop references to the
        // destroyed lists.
        getBinding().cardsList.adapter = null
        getBinding().itemsList.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the parent is no longer held after detach.
        paymentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().viewModel = viewModel
        getBinding().apply {
            submitButton.setOnClickListener(CreditCardAtDoorClickListener(this@CreditCartAtTheDoorFragment, 0))
            // Kept out: the switch neighbourhood info screen is in the tree nowhere (no class, and no graph has a
            // destination for the id switchNeighborhoodInfoFragment), so this tap would navigate to nothing:
            // headerLayout.setOnClickListener(CreditCardAtDoorClickListener(this@CreditCartAtTheDoorFragment, 1))
            actionsContainer.onClick { CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 1)(null) }

            optionsList.run {
                // With no item animator, list updates show without change animations.
                itemAnimator = null
                adapter = daldaNexAdapter.apply {
                    itemHandler = this@CreditCartAtTheDoorFragment::onShoppingBagInfoButtonClicked
                }
            }
        }
    }

    private fun onShoppingBagInfoButtonClicked(text: String) {
        // Read once into a local so the check and the cast use one value; a listener that is not
        // MainActivity makes the cast throw.
        val listener = userSession
        if (listener != null) {
            (listener as MainActivity).showShoppingBagInfo(this, text)
        }
    }

    /** The page's observers: its callbacks by kind, as CreditCardAtDoorCallbacks handles them. */
    override fun setupViews() {
        viewModel.apply {
            observe(stateLiveData, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 0))
            observe(termsError, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 2))
            observe(dataLiveData, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 4))
            observe(errorLiveData, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 5))
            observe(paymentOptionError, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 6))
            observe(loading, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 6))
            observe(setPaymentOptionResult, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 7))
            observe(isProcessing, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 8))
            observe(infoItems, CreditCardAtDoorCallbacks(this@CreditCartAtTheDoorFragment, 9))
        }
    }

    // Stays out: this is a second copy of setupViews' observers (CreditCardAtDoorCallbacks on the view model in the build), written against another form of the view model (paymentResponse, orderSummaryItems, discountEvent, webViewUrl) and page; nothing calls it (see the README's Files left out):
    /* fun observeViewModel() {
        viewModel.run {
            // Loading shows progress, failure hides it with the message, success just hides it,
            // and any other state is ignored.
            setEventObserver(paymentResponse) { responseObject ->
                when (responseObject) {
                    is ApiResponseWrapper.ApiLoading -> {
                        showLoading()
                    }
                    is ApiResponseWrapper.ApiFailure -> {
                        hideLoadingWithError(responseObject.message)
                    }
                    is ApiResponseWrapper.ApiSuccess -> {
                        hideLoading()
                    }
                    else -> {
                    }
                }
            }
            setEventObserver(orderSummaryItems) {
                daldaNexAdapter.submitList(it)
            }
            setEventObserver(errorMessage) {
                showError(R.string.error, it)
            }
            setEventObserver(successMessage) {
                showSuccess(it)
            }
            setEventObserver(warningMessage) {
                showError(R.string.warning, it)
            }
            setEventObserver(loading) {
                showError(R.string.error, it)
            }
            setEventObserver(discountEvent) {
                openDiscountBottomSheet()
            }
            setEventObserver(isProcessing) {
                openListOfCardBottomSheet()
            }
            setEventObserver(webViewUrl) {
                openZalvoTroView(it)
            }
        }
    } */

}
