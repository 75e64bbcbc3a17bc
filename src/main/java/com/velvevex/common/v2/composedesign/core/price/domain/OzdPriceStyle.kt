/*
 * Models three ways a price can be shown: plain, promotional with a badge, or discounted with a
 * badge. Each carries display strings, the numeric amount and two currency fields, and each is
 * made Parcelable by hand. Every variant writes its fields in a fixed order, and its creator must
 * read them back in that same order and with the same types, or values land in the wrong fields.
 */
package com.velvevex.common.v2.composedesign.core.price.domain

import android.os.Parcel
import android.os.Parcelable

internal sealed interface OzdPriceStyle : Parcelable {
    data class Standard(
        val currentPrice: String,
        val rawValue: Double,
        val currency: String,
        val firebaseCurrency: String
    ) : OzdPriceStyle {

        /**
         * Writes currentPrice, rawValue, currency, then firebaseCurrency, and StandardCreator
         * reads these four back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(currentPrice)
            writeDouble(rawValue)
            writeString(currency)
            writeString(firebaseCurrency)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Standard> = StandardCreator()
        }
    }

    data class Promotional(
        val currentPrice: String,
        val originalPrice: String,
        val promotionBadgeText: String,
        val rawValue: Double,
        val currency: String,
        val firebaseCurrency: String
    ) : OzdPriceStyle {

        /**
         * The two extra strings come before rawValue here, so this layout differs from Standard's.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(currentPrice)
            writeString(originalPrice)
            writeString(promotionBadgeText)
            writeDouble(rawValue)
            writeString(currency)
            writeString(firebaseCurrency)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promotional> = PromotionalCreator()
        }
    }

    data class Discounted(
        val currentPrice: String,
        val originalPrice: String,
        val discountBadge: String,
        val rawValue: Double,
        val currency: String,
        val firebaseCurrency: String
    ) : OzdPriceStyle {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(currentPrice)
            writeString(originalPrice)
            writeString(discountBadge)
            writeDouble(rawValue)
            writeString(currency)
            writeString(firebaseCurrency)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Discounted> = DiscountedCreator()
        }
    }
}
