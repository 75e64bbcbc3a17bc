/*
 * Collects card form validation errors as optional Android string resource ids, one per input. A
 * null field means that input has no error, so an all-default instance carries no errors.
 */
package app.checkout.model

import androidx.annotation.StringRes

data class CheckoutCardInformationError(
    @StringRes
    val cardOwnerErrorStringResId: Int? = null,
    @StringRes
    val cardNumberErrorStringResId: Int? = null,
    @StringRes
    val cardExpiryMonthErrorStringResId: Int? = null,
    @StringRes
    val cardExpiryYearErrorStringResId: Int? = null,
    @StringRes
    val cardCardCVVErrorStringResId: Int? = null,
    @StringRes
    val cardShowCardNameErrorStringResId: Int? = null,
    @StringRes
    val savedDebitCardCVVErrorStringResId: Int? = null
)
