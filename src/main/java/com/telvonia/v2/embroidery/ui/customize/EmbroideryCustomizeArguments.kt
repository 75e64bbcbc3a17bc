package com.telvonia.v2.embroidery.ui.customize

import android.os.Parcel
import android.os.Parcelable
// Left out until app.checkout2.ParcelCreator is in the build: import app.checkout2.ParcelCreator

data class EmbroideryCustomizeArguments(
    val productPrice: Double,
    val productId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Write order is productId, then productPrice; reading must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeDouble(productPrice)
    }
    /**
     * Uses the same two fields that equals compares.
     */
    override fun hashCode(): Int = productId.hashCode() * 31 + productPrice.hashCode()
    override fun toString(): String =
        "EmbroideryCustomizeArguments(productId=$productId, productPrice=$productPrice)"
    companion object {
        // Left out until app.checkout2.ParcelCreator is in the build:
        // @JvmField val CREATOR = ParcelCreator(28)
    }
}
