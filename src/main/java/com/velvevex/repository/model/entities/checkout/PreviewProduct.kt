/*
 * Carries a product's code, image and name, each a nullable string defaulting to null, for reading
 * JSON through PreviewProductJsonAdapter and for passing between Android components as a
 * Parcelable.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviewProduct(
    val code: String? = null,
    val image: String? = null,
    val name: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewProduct> {
        /**
         * Reads the strings in the same order writeToParcel wrote them: code, image, name.
         */
        override fun createFromParcel(parcel: Parcel): PreviewProduct {
            return PreviewProduct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreviewProduct?> {
            return arrayOfNulls(size)
        }
    }
}
