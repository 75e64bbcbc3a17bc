/*
 * Cart effect showing a success message, which may be null.
 */
package app.cart4

import com.velvevex.repository.model.entities.BaseResponseMessage

data class ShowSuccessMessage(val message: BaseResponseMessage?) : CartEffect()
