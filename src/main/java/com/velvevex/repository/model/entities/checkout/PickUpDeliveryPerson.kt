/*
 * Holds an optional first name, last name and phone for a delivery pickup, and passes them through
 * an Android Parcel as three strings in that order.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickUpDeliveryPerson(var firstName: String?,
                                var lastName: String?,
                                var phone: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickUpDeliveryPerson> {
        override fun createFromParcel(parcel: Parcel): PickUpDeliveryPerson {
            // The three reads must stay in the order used by writeToParcel; writeString records
            // null, so a field that was null comes back null.
            return PickUpDeliveryPerson(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PickUpDeliveryPerson?> {
            return arrayOfNulls(size)
        }
    }
}
