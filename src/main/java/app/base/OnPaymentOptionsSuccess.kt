/*
 * Payment event that carries a PriceEntity, which may be null.
 */
package app.base

import com.velvevex.repository.model.entities.PriceEntity

data class OnPaymentOptionsSuccess(val priceEntity: PriceEntity?) : PaymentEvent()
