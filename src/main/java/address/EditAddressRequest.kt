/*
 * Wraps an AddAdressDto in a Request; it is a separate type from AddAddressRequest, so type checks
 * can tell the two apart.
 */
package address

import app.checkout.state.Request
import com.velvevex.repository.model.dto.AddAdressDto

class EditAddressRequest(val addAdressDto: AddAdressDto):Request
