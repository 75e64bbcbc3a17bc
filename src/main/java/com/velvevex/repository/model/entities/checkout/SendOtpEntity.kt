/*
 * Holds three nullable strings (message, phone and eventType) that Moshi can read from JSON and
 * that can travel in an Android Parcel. writeToParcel and the private Parcel constructor must keep
 * the same field order for a round trip to restore each value.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendOtpEntity(
    val message: String? = "",
    val phone: String? = "",
    val eventType: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(phone)
        dest.writeString(eventType)
    }

    /**
     * Android finds this object by the name CREATOR when rebuilding instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SendOtpEntity> {
        override fun createFromParcel(parcel: Parcel): SendOtpEntity {
            return SendOtpEntity(parcel)
        }

        override fun newArray(size: Int): Array<SendOtpEntity?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
