package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.SetPaymentOptionsDto

/**
 * The request of CheckoutInteractor for setting the payment options.
 */
class SetPaymentOptionsRequest(val dto: SetPaymentOptionsDto) : Request
