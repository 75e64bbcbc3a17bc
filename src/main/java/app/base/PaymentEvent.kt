package app.base

/**
 * What the mobile payment flow reports to its screen (MobilePaymentViewModel.paymentEvents).
 * Abstract rather than sealed because NoOpBase, a Java class, extends it.
 */
abstract class PaymentEvent
