/*
 * Describes one size option of a product: its label, whether it is selected and whether it is in
 * stock. All three fields are mutable.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
    var size: String?,
    var isSelect: Boolean,
    var inStock: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        // After the label, each boolean is parcelled as an int, 1 for true and 0 for false.
        // createFromParcel reads them in the same order and treats any nonzero int as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if (inStock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Size> {
        override fun createFromParcel(parcel: Parcel): Size {
            return Size(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Size?> {
            return arrayOfNulls(size)
        }
    }
}
