/*
 * Wraps a SaveCreditCardDto as a Request; toString prints it under the name Params.
 */
package Kf

import app.checkout.state.Request
import com.velvevex.repository.model.dto.SaveCreditCardDto

data class SaveCreditCardParams(
    val saveCreditCardDto: SaveCreditCardDto
) : Request {
    override fun toString(): String = "Params(saveCreditCardDto=$saveCreditCardDto)"
}
