/*
 * Payment event that carries a bank-name error message string.
 */
package app.base

data class BankNameError(val message: String) : PaymentEvent()
