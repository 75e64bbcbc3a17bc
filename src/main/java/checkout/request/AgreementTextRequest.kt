package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.entities.StoreCartIdDto

/**
 * The request of CheckoutInteractor for the agreement texts of a store's cart.
 */
class AgreementTextRequest(val dto: StoreCartIdDto) : Request
