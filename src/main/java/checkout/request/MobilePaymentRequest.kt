package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.MobilePaymentDto

/**
 * The request of CheckoutInteractor for paying by mobile.
 */
class MobilePaymentRequest(val dto: MobilePaymentDto) : Request
