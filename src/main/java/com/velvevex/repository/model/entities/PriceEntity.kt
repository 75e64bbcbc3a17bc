/*
 * Holds one product price, decoded from JSON through Moshi and passed between Android components
 * as a Parcelable. The JSON adapter builds instances by property name, while writeToParcel and
 * CREATOR.createFromParcel must agree on one fixed field order. Nullable numbers and the flag are
 * written behind an int presence marker, so null survives the round trip.
 */
package com.velvevex.repository.model.entities

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceEntity(

    @Json(name = "discountRate")
    val discountRate: String? = null,
    @Json(name = "oldPrice")
    val oldPrice: String? = null,

    @Json(name = "currentPriceWholeNumber")
    var currentPriceWholeNumber: String? = null,
    @Json(name = "separator")
    val separator: String? = null,
    @Json(name = "currentPriceDecimalNUmber")
    var currentPriceDecimalNUmber: String? = null,
    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "value")
    var value: Double? = null,
    @Json(name = "firebaseCurrency")
    val firebaseCurrency: String? = null,
    @Json(name = "formattedValue")
    var formattedValue: String? = null,

    @Json(name = "isPriceRange")
    val isPriceRange: Boolean? = false,

    @Json(name = "promotionPrice")
    val promotionPrice: String? = null,
    @Json(name = "promotionDiscount")
    val promotionDiscount: Double? = null,

    ) : Parcelable {

    /**
     * Writes the twelve fields in constructor order, and createFromParcel reads them back by
     * position, so adding, removing or reordering a field here needs the same change there, or
     * every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(discountRate)
        dest.writeString(oldPrice)
        dest.writeString(currentPriceWholeNumber)
        dest.writeString(separator)
        dest.writeString(currentPriceDecimalNUmber)
        dest.writeString(currency)
        // A value of 12.5 becomes int 1 followed by double 12.5, while null becomes a lone int 0
        // that the reader checks before deciding whether to read a double.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value!!)
        }
        dest.writeString(firebaseCurrency)
        dest.writeString(formattedValue)
        if(isPriceRange == null){
            dest.writeInt(0)
        }
        else{
            // Presence marker followed by the flag as an int
            dest.writeInt(1)
            dest.writeInt(if (isPriceRange) 1 else 0)
        }
        dest.writeString(promotionPrice)
        if (promotionDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(promotionDiscount!!)
        }
    }

    /**
     * No file descriptors are written, so the content bitmask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Creator<PriceEntity> = object : Creator<PriceEntity> {
            override fun createFromParcel(parcel: Parcel): PriceEntity {
                return PriceEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                )
            }

            override fun newArray(size: Int): Array<PriceEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
