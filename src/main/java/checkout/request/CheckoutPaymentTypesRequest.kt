package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.entities.StoreCartIdDto

/**
 * The request of CheckoutInteractor for the payment types of a store's cart.
 */
class CheckoutPaymentTypesRequest(val dto: StoreCartIdDto) : Request
