/*
 * Carries a product's price and id as Parcelable arguments for the embroidery customize screen.
 * The parcel holds the id first, then the price. createFromParcel reads them in that order and
 * passes them to the constructor in its own price-then-id order.
 */
package com.telvonia.v2.embroidery.ui.customize

import android.os.Parcel
import android.os.Parcelable

data class EmbroideryCustomizeArguments(
    val productPrice: Double,
    val productId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeDouble(productPrice)
    }
    /**
     * Replaces the data class's generated hash but keeps the generated equals. Both use the same
     * two properties, so equal arguments still hash alike.
     */
    override fun hashCode(): Int = productId.hashCode() * 31 + productPrice.hashCode()
    override fun toString(): String =
        "EmbroideryCustomizeArguments(productId=$productId, productPrice=$productPrice)"
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EmbroideryCustomizeArguments> {
            override fun createFromParcel(parcel: Parcel): EmbroideryCustomizeArguments {
                // A null id string in the parcel throws here rather than building arguments.
                val productId = parcel.readString()!!
                return EmbroideryCustomizeArguments(parcel.readDouble(), productId)
            }
            override fun newArray(size: Int) = arrayOfNulls<EmbroideryCustomizeArguments?>(size)
        }
    }
}
