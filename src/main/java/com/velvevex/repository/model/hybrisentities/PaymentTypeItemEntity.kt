/*
 * Describes one payment option with an optional icon, title, code and flag. It moves through JSON
 * by its generated Moshi adapter and through Android Parcels by hand-written code that writes and
 * reads the fields in one fixed order.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentTypeItemEntity(
    val icon: Int?,
    val title: String?,
    val code: String?,
    val activeInMasterpass: Boolean? = null
) : Parcelable {

    // Nullable values are prefixed with 0 (null) or 1 (value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val icon = this.icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        // Strings need no presence flag because Parcel.writeString records null itself.
        parcel.writeString(title)
        parcel.writeString(code)
        val activeInMasterpass = this.activeInMasterpass
        if (activeInMasterpass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (activeInMasterpass) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentTypeItemEntity> {
        /**
         * Arguments are evaluated left to right, which matches the write order. Icon 5, title "a",
         * a null code and a true flag are written as 1, 5, "a", null, 1, 1 and read back the same
         * way.
         */
        override fun createFromParcel(parcel: Parcel): PaymentTypeItemEntity =
            PaymentTypeItemEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

        override fun newArray(size: Int): Array<PaymentTypeItemEntity?> = arrayOfNulls(size)
    }
}
