/*
 * Holds the optional texts and image for an info screen and parcels them by hand. The private
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them: three
 * strings, then the image.
 */
package com.velvevex.common.v2.composestatelayout

import android.os.Parcel
import android.os.Parcelable

data class InfoModel(
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val image: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InfoModel> {
        override fun createFromParcel(parcel: Parcel): InfoModel {
            return parcel.run(::InfoModel)
        }

        override fun newArray(size: Int): Array<InfoModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        description = parcel.readString(),
        buttonText = parcel.readString(),
        image = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(buttonText)
        // The nullable Int is written as a presence flag followed by the value, so null gives [0]
        // and 5 gives [1, 5], matching the constructor's read.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(image)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
