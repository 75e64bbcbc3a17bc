package model

/** A bank's installment option as the product info list shows it: its logo, name and plans. */
data class InstallmentOption(
    val imageUrl: String?,
    val title: String?,
    val payments: List<InstallmentPayment>?,
)

/** One plan of an option: the number of installments, each one's amount and the total, as the server wrote them. */
data class InstallmentPayment(
    val installmentCount: String?,
    val monthlyAmount: String?,
    val totalAmount: String?,
)
