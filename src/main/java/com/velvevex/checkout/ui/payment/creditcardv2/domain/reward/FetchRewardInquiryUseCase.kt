/*
 * Builds a reward-point inquiry for the selected cart and store and fetches it through the
 * checkout repository. The payment-details part of the request depends on the ordinal of the
 * selected card type. Ordinals 0 and 2 delegate to SavedCardPaymentDetails and
 * MasterPassPaymentDetails. Ordinal 1 builds a MasterPass info request inline from the card
 * number's first six digits, the payment order id and the payment state's response code. The
 * repository result is passed through retryOn with the reward mapper's mapFrom.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.reward

import checkoutext.getCardType
import checkoutext.getPaymentState
import checkoutstate.CheckoutStateContainer
import com.velvevex.repository.data.checkout.repository.CheckoutRepository
import com.velvevex.repository.data.checkout.source.remote.model.payment.PaymentDetailsRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.RewardPointRequest
import com.velvevex.repository.data.checkout.source.remote.model.payment.masterpass.MasterPassInfoPurchaseRequest
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.store.StoreUseCase
import app.core.ObjectHolder
import order.PaymentOrderIdProvider
import paymentdetails.MasterPassPaymentDetails
import paymentdetails.SavedCardPaymentDetails
import rewardmapping.CheckoutRewardablePointMapper
import app.checkout3.CheckoutTaggedHolder

internal class FetchRewardInquiryUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val rewardMapper: CheckoutRewardablePointMapper,

    mapperFactory: ObjectHolder,
    private val userStore: StoreUseCase
) {

    /**
     * Set in init from the plain constructor parameter. Only the ordinal 1 branch uses it, to
     * reach the tagged holder.
     */
    private val mapperFactory: ObjectHolder

    init {
        this.mapperFactory = mapperFactory
    }

    operator fun invoke(stateContainer: CheckoutStateContainer) = run {
        // Missing cart or store ids become "", so the request never carries null ids.
        val cartId = userStore.getSelectedCartId().orEmpty()
        val storeId = userStore.getSelectedStoreId().orEmpty()
        // Branches follow the ordinal of the selected card type
        val request: PaymentDetailsRequest = when (stateContainer.getCardType().ordinal) {
            0 -> {
                SavedCardPaymentDetails.createPaymentDetailsRequest(stateContainer)
            }

            1 -> {
                // Throws ClassCastException if the holder's value is not a CheckoutTaggedHolder.
                val paymentDetailMapper = mapperFactory.checkoutTaggedHolder as CheckoutTaggedHolder
                val paymentState = stateContainer.getPaymentState()
                val cardNumber = stateContainer.currentState().cardInformation.cardNumberValue()
                // Keeps the first six digits: "4111112222" gives "411111". A number shorter than
                // six, such as "4111", gives "".
                val binNumber = if (cardNumber.length >= 6) cardNumber.substring(0, 6) else ""
                val masterPassInfo = MasterPassInfoPurchaseRequest(
                    paymentOrderId = (paymentDetailMapper.paymentOrderIdProvider as PaymentOrderIdProvider).getPaymentOrderId(),
                    binNumber = binNumber,
                    connectionReferenceId = paymentState?.responseCode.orEmpty()
                )
                PaymentDetailsRequest(
                    isSavedCard = false,
                    masterPassRequest = masterPassInfo
                )
            }

            2 -> {
                MasterPassPaymentDetails.createPaymentDetailsRequest(stateContainer)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The arguments are positional, in the order store id, cart id, payment details.
        val rewardRequest = RewardPointRequest(
            storeId,
            cartId,
            request
        )
        checkoutRepository
            .fetchRewardInquiry(rewardRequest).retryOn(rewardMapper::mapFrom)
    }

}
