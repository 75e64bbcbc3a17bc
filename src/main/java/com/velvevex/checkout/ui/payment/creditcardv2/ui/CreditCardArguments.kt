/*
 * Carries two feature flags for the credit card screen, as a Parcelable.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardArguments(
    val isAcmeGiftCardActive: Boolean,
    val isMasterPassActive: Boolean,
) : Parcelable
