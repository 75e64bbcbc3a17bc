package app.base

import com.velvevex.repository.data.payment.mobile.repository.CheckoutRepository
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.CheckoutInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentInteractor
import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.receiveAsFlow

class MobilePaymentUseCase(
    val threeDOrderDetails: PaymentInteractor,
    val checkoutStepB: CheckoutInteractor,
    val checkoutStepC: CheckoutInteractor,
    val paymentMethods: CheckoutInteractor,
    val finalizeRepository: CheckoutRepository,
    val sessionStore: StoreUseCase,
    moshi: Moshi
) {
    private val redirectLinkAdapter: JsonAdapter<RedirectLinksEntity> =
        moshi.adapter(RedirectLinksEntity::class.java)

    private val resultChannel = ErrorReporter.createChannel<PaymentEvent>()
    /**
     * receiveAsFlow hands each result to exactly one collector. Several collectors split the
     * events between them rather than each seeing all of them.
     */
    val resultFlow = resultChannel.receiveAsFlow()
}
