/*
 * Bundles the price, the rewardable points and the saved-card-closed flag into one Parcelable so
 * they can travel together as navigation or fragment arguments.
 */
package com.velvevex.checkout.ui.payment.creditcard

import android.os.Parcelable
import com.velvevex.checkout.ui.payment.creditcardv2.domain.model.CheckoutRewardablePoint
import com.velvevex.repository.model.entities.PriceEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardRewardPointQueryArguments(
    val price: PriceEntity,
    val checkoutRewardablePoint: CheckoutRewardablePoint,
    val isCraftgateSavedCardClosed: Boolean,
) : Parcelable
