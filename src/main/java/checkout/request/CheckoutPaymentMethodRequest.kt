package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.PaymentMethodDto

/**
 * The request of CheckoutInteractor for the payment methods of one payment type.
 */
class CheckoutPaymentMethodRequest(val dto: PaymentMethodDto) : Request
