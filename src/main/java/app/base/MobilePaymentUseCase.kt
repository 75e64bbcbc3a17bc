package app.base

import com.velvevex.repository.data.payment.mobile.repository.CheckoutRepository
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.hybrisinteractors.order.checkout.GetCheckoutPaymentMethodInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentMobileInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.PaymentThreeDCreditCardInteractor
import com.velvevex.repository.hybrisinteractors.order.checkout.SetPaymentOptionsInteractor
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity
import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity
import java.net.URLDecoder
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

    /**
     * The operator's app that a mobile payment's order names (its redirectLinks JSON), with its
     * parameters; null when the order names none or its JSON or parameters can't be read. Parameters are
     * URL-decoded first and then split, so "a%3D1%26b%3D%26c" gives {a=1, b="", c=""}; blank
     * segments are dropped, a repeated key keeps its last value and a value keeps its own "=".
     */
    fun redirectLinks(order: PaymentOrderEntity): RedirectLinksEntity? {
        val redirectLinks = try {
            redirectLinkAdapter.fromJson(order.redirectLinks ?: "")
        } catch (e: Exception) {
            null
        }
        return redirectLinks?.also { model ->
            model.mappedParameters = (try { URLDecoder.decode(model.parameters ?: "", "UTF-8") } catch (e: IllegalArgumentException) { return null })
                .split("&")
                .filter { it.isNotBlank() }
                .map { it.split("=", limit = 2) }
                .associate { it[0] to (if (it.size > 1) it[1] else "") }
            model.redirectAppPlayStoreUrl = "market://details?id=${model.androidPackageName}"
            model.redirectAppPlayStoreUrlAlternative = "https://play.google.com/store/apps/details?id=${model.androidPackageName}"
        }
    }
}
