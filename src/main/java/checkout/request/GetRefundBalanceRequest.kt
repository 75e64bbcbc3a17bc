package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.GetRefundBalanceDto

/**
 * The request of CheckoutInteractor for the refund (cheque) balance.
 */
class GetRefundBalanceRequest(val dto: GetRefundBalanceDto) : Request
