package app.checkout.state

/**
 * Why a call or a step failed. Each kind of failure is a subclass; screens branch on the type.
 */
open class ErrorData
