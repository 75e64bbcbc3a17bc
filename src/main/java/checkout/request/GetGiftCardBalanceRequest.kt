package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.GetGiftCardBalanceDto

/**
 * The request of CheckoutInteractor for a gift card's balance.
 */
class GetGiftCardBalanceRequest(val dto: GetGiftCardBalanceDto) : Request
