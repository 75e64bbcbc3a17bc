package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.GiftCardAmountDto

/**
 * The request of CheckoutInteractor for putting a gift card amount on the cart.
 */
class GiftCardAmountRequest(val dto: GiftCardAmountDto) : Request
