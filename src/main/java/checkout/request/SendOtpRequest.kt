package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.SendOtpForRefundAndGiftCardDto

/**
 * The request of CheckoutInteractor for sending the code that confirms a refund or gift card use.
 */
class SendOtpRequest(val dto: SendOtpForRefundAndGiftCardDto) : Request
