package address

import app.checkout.state.Request
import com.velvevex.repository.model.dto.DeleteAddressDto

/**
 * Wraps the delete DTO so deleting an address is passed as a Request.
 */
class DeleteAddressRequest(val deleteAddressDto: DeleteAddressDto) : Request
