/*
 * Wraps one optional agreement text so a Moshi-generated adapter can read it from JSON and Android
 * can pass it as a Parcelable. The Parcel constructor reads exactly the single string that
 * writeToParcel writes.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementEntity(
    val text: String?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    /**
     * writeString accepts null and readString returns it as null, so a missing text survives the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AgreementEntity> {
        override fun createFromParcel(parcel: Parcel): AgreementEntity {
            return AgreementEntity(parcel)
        }

        override fun newArray(size: Int): Array<AgreementEntity?> {
            return arrayOfNulls(size)
        }
    }
}
