/*
 * Groups an optional message, verification flag and event type into one value.
 */
package verification.dto

data class ValidateOtpProperties(val message:String?,val verifyStatus:Boolean?,val eventType:String?)
