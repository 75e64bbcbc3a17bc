/*
 * Holds one wishlist's count, id, name and selection flag. It can be read by the JSON adapter and
 * passed between Android components as a Parcelable.
 */
package com.velvevex.repository.model.entities.account.favorite

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wishlists(
    var count: Int,
    val id: String,
    val name: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order count, id, name, flag must match the reads in createFromParcel. The Boolean is
     * stored as an Int, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(count)
            writeString(id)
            writeString(name)
            writeInt(if (isSelected) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Wishlists> {
        /**
         * Reading a null id or name fails with a NullPointerException at the non-null assertion.
         * Any nonzero flag value becomes true.
         */
        override fun createFromParcel(parcel: Parcel): Wishlists {
            return Wishlists(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Wishlists?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel code looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Wishlists> = Creator()
    }
}
