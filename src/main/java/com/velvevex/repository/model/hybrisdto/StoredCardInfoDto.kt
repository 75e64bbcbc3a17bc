/*
 * Holds stored-card fields with empty-string defaults, built from JSON by its adapter or from an
 * Android Parcel. writeToParcel and Creator together define the parcel layout, and CREATOR exposes
 * that Creator to the platform.
 */
package com.velvevex.repository.model.hybrisdto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoredCardInfoDto(
    val bin: String = "",
    val cardNumber: String = "",
    val cardToken: String = "",
    val cardType: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel, because parcel values carry no
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bin)
        dest.writeString(cardNumber)
        dest.writeString(cardToken)
        dest.writeString(cardType)
    }

    class Creator: Parcelable.Creator<StoredCardInfoDto> {
        /**
         * The non-null assertions hold because every written field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): StoredCardInfoDto {
            return StoredCardInfoDto(
                bin = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
                cardToken = parcel.readString()!!,
                cardType = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoredCardInfoDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoredCardInfoDto> = Creator()
    }
}
