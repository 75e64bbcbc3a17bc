/*
 * Holds five nullable values, two of them mutable and defaulting to null, and moves them as JSON
 * through SmsCodeEntityJsonAdapter or between Android components as a Parcel. writeToParcel and
 * createFromParcel must handle the same values in the same order, because a Parcel is read
 * strictly in sequence.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class SmsCodeEntity(
    val messageId: String?,
    val msisdn: String?,
    val verifyStatus: Boolean?,
    var smsCode: String? = null,
    var phoneNumber: String? = null
) : Parcelable {

    /**
     * Writes messageId, msisdn, the verifyStatus marker and value, smsCode and then phoneNumber,
     * which is the order createFromParcel reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(msisdn)
        // A leading 0 marks a null verifyStatus, 1 is followed by its value
        if (verifyStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (verifyStatus) 1 else 0)
        }
        dest.writeString(smsCode)
        dest.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmsCodeEntity> {
        override fun createFromParcel(parcel: Parcel): SmsCodeEntity {
            // The first readInt is the null marker written above, and the second is read only when
            // the marker is not 0, so a null verifyStatus uses one int and a set one uses two.
            return SmsCodeEntity(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SmsCodeEntity?> {
            return arrayOfNulls(size)
        }
    }

}
