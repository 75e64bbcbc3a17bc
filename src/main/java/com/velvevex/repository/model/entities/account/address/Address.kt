/*
 * Holds one account address with contact, tax and default-billing and default-shipping fields, and
 * copies it into an Android Parcel and back. writeToParcel writes every property in constructor
 * order, and CREATOR.createFromParcel reads them back in exactly that order. The two must change
 * together whenever a property is added, removed or moved, or every later value is read into the
 * wrong slot.
 */
package com.velvevex.repository.model.entities.account.address

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Address() gives an empty id, isInd true and isSelected false.
 */
@JsonClass(generateAdapter = true)
data class Address(
    var address: String? = null,
    val location: LocationInfoResponse? = null,
    val comName: String? = null,
    val eml: String? = null,
    val fName: String? = null,
    val id: String="",
    val isInd: Boolean = true,
    val lName: String? = null,
    val taxAdmin: String? = null,
    val taxNo: String? = null,
    val tcNo: String? = null,
    var tel: String? = null,
    val title: String? = null,
    val type: String? = null,
    val defBilling: Boolean? = null,
    val defShipping: Boolean? = null,
    var isSelected: Boolean = false,
    var store: String? = null
) : Parcelable {
    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int =0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested value writes itself inline with no length prefix, so createFromParcel
            // must hand the same parcel to its creator at exactly this point.
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(comName)
        parcel.writeString(eml)
        parcel.writeString(fName)
        parcel.writeString(id)
        // Booleans are written as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isInd) 1 else 0)
        parcel.writeString(lName)
        parcel.writeString(taxAdmin)
        parcel.writeString(taxNo)
        parcel.writeString(tcNo)
        parcel.writeString(tel)
        parcel.writeString(title)
        parcel.writeString(type)
        if (defBilling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present false defBilling becomes the ints 1 then 0, while null is the single int
            // 0, so this slot is one or two ints long.
            parcel.writeInt(if (defBilling) 1 else 0)
        }
        if (defShipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (defShipping) 1 else 0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(store)
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<LocationInfoResponse>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        /**
         * Gives the framework an array of nulls to fill.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
