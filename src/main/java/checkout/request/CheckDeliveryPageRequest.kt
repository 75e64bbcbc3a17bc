package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.entities.StoreCartIdDto

/**
 * The request of CheckoutInteractor for the delivery page check of a store's cart.
 */
class CheckDeliveryPageRequest(val dto: StoreCartIdDto) : Request
