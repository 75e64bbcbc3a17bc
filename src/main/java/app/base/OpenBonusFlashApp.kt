/*
 * Payment event that carries a RedirectLinksEntity, which may be null.
 */
package app.base

import com.velvevex.repository.model.hybrisentities.RedirectLinksEntity

data class OpenBonusFlashApp(val entity: RedirectLinksEntity?) : PaymentEvent()
