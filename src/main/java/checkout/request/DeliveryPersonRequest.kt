package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.DeliveryPersonDto

/**
 * The request of CheckoutInteractor for setting who receives the delivery.
 */
class DeliveryPersonRequest(val dto: DeliveryPersonDto) : Request
