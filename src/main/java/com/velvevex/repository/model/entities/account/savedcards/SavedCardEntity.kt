/*
 * Holds one saved payment card's details and lets it travel both as JSON, through the
 * Moshi-generated adapter requested by the annotation, and inside Android Parcels. writeToParcel
 * and Creator.createFromParcel form a pair: the writer emits the ten fields in a fixed order and
 * the reader consumes them in that same order, so the two must change together.
 */
package com.velvevex.repository.model.entities.account.savedcards

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedCardEntity(
    var bankName: String?,
    var bankShortName: String?,
    var cardNumber: String?,
    var bankCode: String?,
    var bin: String?,
    var cardToken: String,
    var cartType: String?,
    var useThreeD: Boolean,
    var isSelected: Boolean = false,
    var isDeleteButtonVisible: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankShortName)
        parcel.writeString(cardNumber)
        parcel.writeString(bankCode)
        parcel.writeString(bin)
        parcel.writeString(cardToken)
        parcel.writeString(cartType)
        // Booleans go into the Parcel as the ints 1 or 0, and the reader treats any nonzero int as
        // true.
        parcel.writeInt(if (useThreeD) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isDeleteButtonVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SavedCardEntity> {
        override fun createFromParcel(parcel: Parcel): SavedCardEntity {
            // Reads must follow writeToParcel's order exactly. The sixth string is forced non-null
            // because cardToken is non-nullable, so a Parcel holding null in that slot throws.
            return SavedCardEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SavedCardEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedCardEntity> = Creator()
    }
}
