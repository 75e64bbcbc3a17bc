package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.DeliveryPersonDto

/**
 * The request of CheckoutInteractor for validating the delivery page.
 */
class ValidateDeliveryPageRequest(val dto: DeliveryPersonDto) : Request
