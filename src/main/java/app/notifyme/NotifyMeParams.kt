/*
 * Wraps a NotifyMeDto as a Request. Equality and hashing are taken entirely from the wrapped DTO,
 * so two params holding equal DTOs are interchangeable as keys.
 */
package app.notifyme

import app.checkout.state.Request
import com.velvevex.repository.model.dto.NotifyMeDto

class NotifyMeParams(@JvmField val notifyMeDto: NotifyMeDto) : Request {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyMeParams) return false

        if (notifyMeDto != other.notifyMeDto) return false

        return true
    }

    override fun hashCode(): Int {
        return notifyMeDto.hashCode()
    }

    override fun toString(): String {
        // The text starts with "Params", not with the class name.
        return "Params(notifyMeDto=$notifyMeDto)"
    }
}
