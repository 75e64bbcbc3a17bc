/*
 * Turns a reward-point inquiry Resource into a bottom dialog. On Success with a non-null
 * rewardable point and a known payment price, it builds query arguments and posts
 * ShowCreditCardPointQueryBottomDialog to the event channel. Failure goes to onError, and
 * LoadingState is ignored.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import com.velvevex.checkout.ui.payment.creditcard.CreditCardRewardPointQueryArguments
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint
import checkout.payment.state.ShowCreditCardPointQueryBottomDialog
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.LoadingState
import resource.Resource
import app.checkout.state.Success

class CreditCardViewModelRewardInquiryCollector(
    private val onError: (ErrorData) -> Unit,
    private val viewModel: CreditCardViewModel
) : suspend (Resource<*>) -> Unit {
    override suspend fun invoke(p1: Resource<*>) {
        when (p1) {
            is Success<*> -> {
                (p1.data as CheckoutRewardablePoint?)?.let { rewardablePoint ->

                    viewModel.stateContainer.currentState().payment.price?.let {

                        // The price is read from the current state when the result arrives, and a
                        // null point or a null price means nothing is posted. allowedMaxUsageRate
                        // is always true here.
                        val args = CreditCardRewardPointQueryArguments(
                            requestedPrice = it,
                            rewardablePoint = rewardablePoint,
                            allowedMaxUsageRate = true
                        )
                        // Posting the event is the only effect; no view model state is changed.
                        viewModel.eventChannel.post(
                            event = ShowCreditCardPointQueryBottomDialog(
                                args = args
                            )
                        )
                    }
                }
            }
            is Failure -> {
                onError(p1.errorData)
            }
            is LoadingState -> {
                // Nothing to do while loading.
            }
            else -> {
                // Other Resource subtypes throw IllegalStateException.
                throw IllegalStateException("onEachResource result source is unknown")
            }

        }
    }

}
