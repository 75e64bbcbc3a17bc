/*
 * Holds refund balance data (amount, formatted text, usability, spend limit, pay-all flag and an
 * optional cheque) for JSON reading and Parcelable transfer. Parcel has no null for doubles or
 * booleans, so writeToParcel prefixes each nullable non-string field with an int flag: 0 for null,
 * or 1 followed by the value. createFromParcel reads the same sequence, so the two must change
 * together.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundBalanceEntity(
    @Json(name = "balanceAmaount")
    val balanceAmount: Double? = null,
    val balanceFormattedValue: String? = null,
    val isUsable: Boolean? = null,
    val maxSpendableAmount: Double? = null,
    val payAllActive: Boolean? = null,
    val cheque: RefundBalancePoint?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: 12.5 writes int 1 then double 12.5, while null writes only int 0.
        if (balanceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balanceAmount)
        }
        parcel.writeString(balanceFormattedValue)
        if (isUsable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans follow the flag as 1 or 0, so a non-null false still takes two ints.
            parcel.writeInt(if (isUsable) 1 else 0)
        }
        if (maxSpendableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxSpendableAmount)
        }
        if (payAllActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payAllActive) 1 else 0)
        }
        if (cheque == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The cheque's own fields follow inline here, at the spot where createFromParcel hands
            // the parcel to RefundBalancePoint.CREATOR.
            cheque.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundBalanceEntity> {
        override fun createFromParcel(parcel: Parcel): RefundBalanceEntity {
            // Kotlin evaluates the named arguments in the order written, which keeps each readInt
            // flag paired with the value after it.
            return RefundBalanceEntity(
                    balanceAmount = if (parcel.readInt() == 0) null else parcel.readDouble(), // readDouble
                    balanceFormattedValue = parcel.readString(),
                    isUsable = if (parcel.readInt() == 0) null else parcel.readInt() != 0, // readBoolean
                    maxSpendableAmount = if (parcel.readInt() == 0) null else parcel.readDouble(), // readDouble
                    payAllActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0, // readBoolean
                    cheque = if (parcel.readInt() == 0) null else RefundBalancePoint.CREATOR.createFromParcel(
                            parcel
                    )
            )
        }

        override fun newArray(size: Int): Array<RefundBalanceEntity?> {
            return arrayOfNulls(size)
        }

    }
}
