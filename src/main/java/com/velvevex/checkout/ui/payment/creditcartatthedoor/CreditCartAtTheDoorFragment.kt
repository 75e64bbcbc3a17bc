package com.velvevex.checkout.ui.payment.creditcartatthedoor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import cartitems.CartItemsAdapter
import checkout.analytics.CheckoutAnalyticsViewModel
import com.velvevex.checkout.R
import com.velvevex.checkout.ui.payment.PaymentFragment
import com.velvevex.telvonia.MainActivity
import com.velvevex.repository.model.ApiResponseWrapper
import dagger.hilt.android.AndroidEntryPoint
import app.checkout.binding.PaymentBaseBinding
import helpers.setEventObserver
import helpers.setOnClickAction
import daldanex.DaldaNexAdapter
import adapter.PaymentOptionAdapter

@AndroidEntryPoint
class CreditCartAtTheDoorFragment : Hilt_CreditCartAtTheDoorFragment<PaymentBaseBinding>() {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside those bounds.
     */
    var paymentFragment: PaymentFragment? = null
    val paymentOptionsHolder by lazy {
        PaymentOptionAdapter()
    }
    private val itemsAdapter by lazy {
        CartItemsAdapter()
    }
    /**
     * Unsynchronized lazy, so the first read must come from a single thread.
     */
    private val daldaNexAdapter by lazy(LazyThreadSafetyMode.NONE) {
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
        viewModel.message.setValue(annotationText)
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached here to drop references to the
        // destroyed lists.
        binding.cardsList.adapter = null
        binding.itemsList.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the parent is no longer held after detach.
        paymentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.apply {
            submitButton.setOnClickListener {
                this@CreditCartAtTheDoorFragment.viewModel.order()
            }
            headerLayout.setOnClickListener {
                this@CreditCartAtTheDoorFragment.viewModel.openBottomSheet()
            }
            layoutFinishPaying.setOnClickAction {}

            optionsList.run {
                // With no item animator, list updates show without change animations.
                itemAnimator = null
                adapter = daldaNexAdapter.apply {
                    clickHandler = this@CreditCartAtTheDoorFragment::onShoppingBagInfoButtonClicked
                }
            }
        }
    }

    private fun onShoppingBagInfoButtonClicked(text: String) {
        // Read once into a local so the check and the cast use one value; a listener that is not
        // MainActivity makes the cast throw.
        val listener = fragmentListener
        if (listener != null) {
            (listener as MainActivity).showShoppingBagInfo(this, text)
        }
    }

    override fun observeViewModel() {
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
    }

}
