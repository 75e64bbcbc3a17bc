/*
 * Carries the settings a product listing is opened with and lets Android pass them between
 * components as a Parcelable. writeToParcel writes the fields in declaration order and CREATOR
 * reads them back in that same order, so any field change must be made in both.
 */
package com.telvonia.v2.plp

import android.os.Parcel
import android.os.Parcelable

data class ListingArguments(
    val pageNumber: Int,
    val isQuickOrder: Boolean,
    val storePickUpPosCodeForQuickOrder: String?,
    val storeId: String,
    val categoryId: String,
    val searchTerm: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val orderBy: String,
    val filterList: List<String>,
    val manufacturer: String,
    val searchSource: String?,
    val url: String?,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListingArguments> = object : Parcelable.Creator<ListingArguments> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Each read mirrors a write one for one; the four non-null strings use !!, so a
                // parcel holding null in one of those slots throws instead of building.
                ListingArguments(
                    readInt(),
                    readInt() != 0,
                    readString(),
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString()!!,
                    createStringArrayList()!!,
                    readString()!!,
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ListingArguments>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pageNumber)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (isQuickOrder) 1 else 0)
        writeString(storePickUpPosCodeForQuickOrder)
        writeString(storeId)
        writeString(categoryId)
        writeString(searchTerm)
        writeString(minPrice)
        writeString(maxPrice)
        writeString(orderBy)
        writeStringList(filterList)
        writeString(manufacturer)
        writeString(searchSource)
        writeString(url)
    }
}
