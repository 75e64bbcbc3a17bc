/*
 * Wraps a single bank transfer payment object as a checkout Request.
 */
package checkout.request

import app.checkout.state.Request
import com.velvevex.repository.model.hybrisdto.PaymentTransferDto

class BankTransferRequest(val bankTransferDto: PaymentTransferDto) : Request
