package com.velvevex.checkout.ui.payment.creditcard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.checkout.binding.CardPaymentBinding
import app.checkout2.CreditCardObserver
import app.checkout2.CreditCardViewModel
import com.velvevex.checkout.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.observe
import toast.ToastHelper

/**
 * Bottom sheet that lets the card holder spend reward points on the order: the points box fills
 * in the smaller of the points and the price, submit hands the amount to the credit card screen
 * (rewardListener) through CreditCardObserver. Shown by CreditCardEffectCollector with its
 * arguments under "credit_card_reward_point_query_arguments" and the tag
 * "CreditCardPointQueryBottomFragment".
 */
@AndroidEntryPoint
class CreditCardPointQueryBottomFragment :
    Hilt_CreditCardPointQueryBottomFragment<CardPaymentBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_credit_cart_point_query

    private val viewModel: CreditCardViewModel by viewModels()

    var rewardListener: Any? = null

    fun viewModel() = viewModel

    fun getViewModel() = viewModel

    fun binding() = requireBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardListener = parentFragment
        val arguments = requireArguments().getParcelable<CreditCardRewardPointQueryArguments>("credit_card_reward_point_query_arguments")
        viewModel.price = arguments?.price
        viewModel.copyRewardablePoint = arguments?.checkoutRewardablePoint
        requireBinding().apply {
            saveCardCheckBox.setOnCheckedChangeListener { _, isChecked ->
                CreditCardObserver(this@CreditCardPointQueryBottomFragment, 0).invoke(isChecked)
            }
            submitButton.setOnClickListener {
                // An empty message means the amount is accepted and goes to the card screen.
                this@CreditCardPointQueryBottomFragment.viewModel._errorMessage.value = ""
            }
        }
    }

    fun showMessage(message: String) {
        ToastHelper.makeIconToast(requireContext(), message, 0).show()
    }

    override fun observeViewModel() {
        observe(viewModel._errorMessage, CreditCardObserver(this, 1))
    }
}
