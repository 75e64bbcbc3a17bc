/*
 * Carries an optional checkout address together with its address type string as a checkout
 * Request.
 */
package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.dto.SetCheckoutAddressDto

class AddressRequest(val address: SetCheckoutAddressDto?, val addressType: String) : Request
