/*
 * Payment event that carries a PaymentMethodEntity, which may be null.
 */
package app.base

import com.velvevex.repository.model.hybrisentities.PaymentMethodEntity

data class OnPaymentMethodSuccess(val entity: PaymentMethodEntity?) : PaymentEvent()
