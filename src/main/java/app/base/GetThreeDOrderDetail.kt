/*
 * Payment event that holds a FinalizeMobilePaymentResponse, which may be null.
 */
package app.base

import com.velvevex.repository.data.payment.mobile.source.remote.model.response.FinalizeMobilePaymentResponse

data class GetThreeDOrderDetail(val entity: FinalizeMobilePaymentResponse?) : PaymentEvent()
