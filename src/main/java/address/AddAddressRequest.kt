/*
 * Wraps an AddAdressDto in a Request so it can go wherever a Request is expected.
 */
package address

import app.checkout.state.Request
import com.velvevex.repository.model.dto.AddAdressDto

class AddAddressRequest(val addAdressDto: AddAdressDto) : Request
