package app.payment2

import app.checkout3.PaymentSummary
import app.checkout3.PaymentSummaryItem
import com.velvevex.checkout.ui.payment.creditcardv2.domain.VelvevexGiftPaymentType
import com.velvevex.repository.data.checkout.source.remote.model.payment.CheckoutPaymentSummaryItemResponse
import com.velvevex.repository.model.entities.PriceEntity

/** The payment summary of the server's rows (as the gift card result builds its own) and total. */
object PaymentSummaryBuilder {
    fun build(summaryList: List<CheckoutPaymentSummaryItemResponse>?, totalPrice: PriceEntity?) = PaymentSummary(
        summaryList.orEmpty().map {
            PaymentSummaryItem(it.title.orEmpty(), it.quantity, it.description, it.amount.orEmpty() + it.currency.orEmpty(),
                VelvevexGiftPaymentType.fromEventType(it.eventType))
        },
        totalPrice,
    )
}
