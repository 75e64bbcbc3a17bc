package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.SetCargoDto

/**
 * The request of CheckoutInteractor for choosing the cargo option.
 */
class SetCheckoutCargoRequest(val dto: SetCargoDto) : Request
