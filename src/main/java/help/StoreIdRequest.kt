package help

import app.checkout.state.Request
import com.velvevex.repository.model.dto.StoreIdDto

/** The store whose contact channels and ticket categories are loaded (ContactFormInteractor 1). */
class StoreIdRequest(val storeId: StoreIdDto) : Request
