package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.entities.StoreCartIdDto

/**
 * The request of CheckoutInteractor for the cargo options of a store's cart.
 */
class CargoRequest(val dto: StoreCartIdDto) : Request
