/*
 * Routes one callback's argument to the card payment form, with kind deciding how the argument is
 * read. Kind 0 takes a Boolean toggle and either fills and locks the amount input or unlocks and
 * resets it. Kind 1 takes a String: a non-empty value is shown as a message and title, and a null
 * or empty value submits the typed amount to the payment view model. Kind 2 shows an ErrorData
 * toast, and any other kind treats the argument as a ViewState that drives the loading view and
 * the submit button. Every branch casts fragment.binding() to CardPaymentBinding and reads
 * fragment.viewModel().
 */
package app.checkout2

import android.view.View
import app.checkout.binding.CardPaymentBinding
import app.checkout.state.ErrorData
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import app.checkout.state.ViewState
import app.jalrinia.getPaymentState
import functions.Callback
import checkout.intent.RewardIntent
import checkout.payment.state.DismissRewardDialog
import checkout.payment2.SetReward
import com.velvevex.checkout.ui.payment.creditcard.CreditCardPointQueryBottomFragment
import com.velvevex.checkout.ui.payment.creditcardv2.ui.CreditCardFragment
import toast.ToastHelper

/**
 * Each instance reads its argument as one type only, so an argument of any other type makes the
 * cast in its branch throw.
 */
class CreditCardObserver(val fragment: CreditCardPointQueryBottomFragment, val kind: Int) : Callback {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val it = it as Boolean
                if (it) {
                    val viewState = fragment.viewModel()
                    // Both `!!` throw when the view model has no rewardablePoint total or no
                    // price. The comparison uses the value fields, while the text written below is
                    // built from the formatted parts.
                    val rewardablePoint = viewState.rewardablePoint?.totalAmount?.value!!
                    val price = viewState.price?.value!!
                    // The input gets the smaller amount: points 50 with price 30 shows the price,
                    // and points 20 with price 30 shows the points total. Equal values show the
                    // price.
                    if (rewardablePoint >= price) {
                        val price = fragment.viewModel().price
                        with(fragment.binding() as CardPaymentBinding) {
                            // Joins the whole part, the separator and the decimal part, with each
                            // missing piece becoming an empty string, so "12" + "," + "50" gives
                            // "12,50".
                            amountInput.setText(((price?.currentPriceWholeNumber ?: "") + (price?.separator ?: "") + (price?.currentPriceDecimalNUmber ?: "")))
                        }
                    } else {
                        val price = fragment.viewModel().rewardablePoint?.totalAmount
                        with(fragment.binding() as CardPaymentBinding) {
                            amountInput.setText(((price?.currentPriceWholeNumber ?: "") + (price?.separator ?: "") + (price?.currentPriceDecimalNUmber ?: "")))
                        }
                    }
                    // Runs after either fill, so the auto-filled amount stays read-only while the
                    // toggle is on.
                    with(fragment.binding() as CardPaymentBinding) {
                        amountInput.isEnabled = false
                    }
                } else {
                    with(fragment.binding() as CardPaymentBinding) {
                        amountInput.isEnabled = true
                        // Turning the toggle off makes the field editable again and resets its
                        // text to "0.0".
                        amountInput.setText("0.0")
                    }
                }
            }
            1 -> {
                val eventData = it as String?
                if (eventData.isNullOrEmpty().not()) {
                    if (eventData != null) {
                        fragment.showMessage(eventData)
                    }
                    with(fragment.binding() as CardPaymentBinding) {
                        titleText.visibility = View.VISIBLE
                        titleText.text = eventData
                    }
                } else {
                    with(fragment.binding() as CardPaymentBinding) {
                        // The loading view is shown and submit disabled before the reward is
                        // applied.
                        progressBinding.loadingView.visibility = View.VISIBLE
                        submitButton.isEnabled = false
                    }
                    val listener = fragment.rewardListener
                    if (listener != null) {
                        // The reward is the input text with the currency string removed and
                        // trimmed, so "$25.00" with currency "$" becomes "25.00".
                        val reward = (fragment.binding() as CardPaymentBinding).amountInput.text.toString()
                            .replace(fragment.viewModel().getCurrency(), "")
                            .trim()
                        val currency = fragment.viewModel().getCurrency()
                        // The listener must be a CreditCardFragment, otherwise this cast throws.
                        val paymentViewModel = (listener as CreditCardFragment).paymentViewModel()
                        paymentViewModel.uiEvents.emit(DismissRewardDialog)
                        val state = getPaymentState(paymentViewModel.store)
                        if (state != null) {
                            // A new state is reduced from the current one. It is stored only if
                            // isChanged reports a difference, and nothing is applied when
                            // getPaymentState returns null.
                            val newState = state.reduce(RewardIntent(SetReward(reward, currency)))
                            if (paymentViewModel.isChanged(newState)) {
                                paymentViewModel.setState(newState)
                            }
                        }
                    }
                }
            }
            2 -> {
                val errorData = it as ErrorData
                val context = fragment.requireContext()
                // The toast text comes from errorData.messageRes, resolved through the fragment's
                // context.
                ToastHelper.makeIconToast(
                    context,
                    context.getString(errorData.messageRes),
                    0
                ).show()
            }
            else -> {
                // ViewState types other than LoadingState and IdleState leave the form unchanged.
                when (val viewState = it as ViewState) {
                    is LoadingState -> {
                        with(fragment.binding() as CardPaymentBinding) {
                            progressBinding.loadingView.visibility = View.VISIBLE
                            submitButton.isEnabled = false
                        }
                    }
                    is IdleState -> {
                        with(fragment.binding() as CardPaymentBinding) {
                            progressBinding.loadingView.visibility = View.GONE
                            submitButton.isEnabled = true
                        }
                    }
                }
            }
        }

    }
}
