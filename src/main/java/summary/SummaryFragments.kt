package summary

import androidx.core.os.bundleOf
import com.velvevex.checkout.ui.summary.SummaryFragment
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

/**
 * The checkout's summary step. Empty, it waits in the stepper for bindOrder; with a placed order
 * it binds it on creation, under the argument keys SummaryFragment reads (the third value is the
 * one bindOrder takes after the details).
 */
fun createSummaryFragment(
    order: PaymentOrderEntity? = null,
    details: PaymentDetails? = null,
    orderId: String? = null
): SummaryFragment = SummaryFragment().apply {
    arguments = bundleOf("paymentOrderEntity" to order, "paymentDetails" to details, "bank_short_name_key" to orderId)
}
