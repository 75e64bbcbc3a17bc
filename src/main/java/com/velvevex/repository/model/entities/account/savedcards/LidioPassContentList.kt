/*
 * Carries five optional texts, each defaulting to null, decoded from JSON through Moshi and passed
 * between Android components as a Parcelable. writeToParcel writes the five strings in order, and
 * CREATOR reads them back in that same order. Any added or reordered field must therefore change
 * both sides together.
 */
package com.velvevex.repository.model.entities.account.savedcards

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LidioPassContentList(

    @Json(name = "lidioPassTxt1")
    val lidioPassTxt1: String? = null,

    @Json(name = "lidioPassTxt2")
    val lidioPassTxt2: String? = null,

    @Json(name = "lidioPassTxt3")
    val lidioPassTxt3: String? = null,

    @Json(name = "lidioPassTxt4")
    val lidioPassTxt4: String? = null,

    @Json(name = "lidioPassTxt5")
    val lidioPassTxt5: String? = null

): Parcelable {
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(lidioPassTxt1)
        dest.writeString(lidioPassTxt2)
        dest.writeString(lidioPassTxt3)
        dest.writeString(lidioPassTxt4)
        dest.writeString(lidioPassTxt5)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<LidioPassContentList> {
        /**
         * The positional reads map to lidioPassTxt1 through lidioPassTxt5 in turn. A null that was
         * written comes back as null.
         */
        override fun createFromParcel(parcel: android.os.Parcel): LidioPassContentList {
            return LidioPassContentList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LidioPassContentList?> {
            return arrayOfNulls(size)
        }
    }
}
