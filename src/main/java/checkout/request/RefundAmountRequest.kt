package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.RefundAmountDto

/**
 * The request of CheckoutInteractor for putting a refund amount on the cart.
 */
class RefundAmountRequest(val dto: RefundAmountDto) : Request
