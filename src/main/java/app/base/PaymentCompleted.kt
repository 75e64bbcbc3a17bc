/*
 * Payment event that carries a PaymentOrderEntity, which may be null.
 */
package app.base

import com.velvevex.repository.model.hybrisentities.PaymentOrderEntity

data class PaymentCompleted(val entity: PaymentOrderEntity?) : PaymentEvent()
