/*
 * Holds one order's shipping contact and address as seven nullable strings.
 * ShippingAddressJsonAdapter maps them to and from JSON under the same key names, and the
 * Parcelable methods pass them between Android components. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel stores values by
 * position, not by name.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddress(
    @Json(name = "id")
    val id: String?,
    @Json(name = "address")
    val address: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "location")
    val location: String?,
    @Json(name = "phone")
    val phone: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null, so nulls survive the round
     * trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(address)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(location)
        dest.writeString(phone)
    }

    /**
     * The companion must be named CREATOR, because Android looks up a static CREATOR field when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<ShippingAddress> {
        override fun createFromParcel(parcel: Parcel): ShippingAddress {
            return ShippingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingAddress?> {
            return arrayOfNulls(size)
        }
    }

}
