/*
 * Holds an order status as a bar percentage plus two optional texts. Moshi builds it from JSON,
 * and writeToParcel and CREATOR copy it through a Parcel in one fixed field order.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusDetail(
        @Json(name = "statusBarPercentage")
        val statusBarPercentage: Double,
        @Json(name = "statusDescription")
        val statusDescription: String?,
        @Json(name = "statusInfoForColour")
        val statusInfoForColour: String?
):Parcelable {
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeDouble(statusBarPercentage)
        dest.writeString(statusDescription)
        dest.writeString(statusInfoForColour)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<StatusDetail> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them: the double first, then the
         * two strings. Changing one side alone would misalign the values.
         */
        override fun createFromParcel(parcel: android.os.Parcel): StatusDetail {
            return StatusDetail(
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StatusDetail?> {
            return arrayOfNulls(size)
        }
    }
}
