/*
 * Groups an optional message, phone and event type into one immutable value.
 */
package verification.dto

data class ReceiveOtpCodeProperties(
    val message:String?,
    val phone:String?,
    val eventType:String?
)
