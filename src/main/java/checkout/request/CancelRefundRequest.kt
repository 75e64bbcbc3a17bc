package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.CancelRefundGiftCardDto

/**
 * The request of CheckoutInteractor for cancelling the gift card or refund amount put on the cart.
 */
class CancelRefundRequest(val dto: CancelRefundGiftCardDto) : Request
