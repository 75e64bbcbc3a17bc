package app.base

import com.velvevex.repository.data.payment.mobile.repository.CheckoutRepository
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentMobileInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MobilePaymentUseCase(
    val threeDOrderDetails: PaymentThreeDCreditCardInteractor,
    val checkoutStepB: PaymentMobileInteractor,
    val checkoutStepC: SetPaymentOptionsInteractor,
    val paymentMethods: GetCheckoutPaymentMethodInteractor,
    val finalizeRepository: CheckoutRepository,
    val sessionStore: StoreUseCase,
    moshi: Moshi
) {
    private val redirectLinkAdapter: JsonAdapter<RedirectLinksEntity> =
        moshi.adapter(RedirectLinksEntity::class.java)

    private val resultChannel = Channel<PaymentEvent>()
    /**
     * receiveAsFlow hands each result to exactly one collector. Several collectors split the
     * events between them rather than each seeing all of them.
     */
    val resultFlow = resultChannel.receiveAsFlow()
}
