/*
 * Describes one filter group from JSON: its type, its title, whether several entries may be
 * chosen, and its list of EntryEntity choices. For parceling it writes the type, the entry count,
 * each entry, the title and the flag, and Creator reads them back in that order.
 */
package com.velvevex.repository.model.entities.listing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class FilterItemEntity(

    @Json(name = "type") val type: Int,
    @Json(name = "entries") var entries: List<EntryEntity>,
    @Json(name = "ttl") val title: String,
    @Json(name = "multiSlct") val multiSelect: Boolean

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // The count goes before the entries so that createFromParcel knows how many to read back.
        parcel.writeInt(entries.size)
        entries.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(title)
        parcel.writeInt(if (multiSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FilterItemEntity> {
        override fun createFromParcel(parcel: Parcel): FilterItemEntity {
            val type = parcel.readInt()
            val size = parcel.readInt()
            val entries = ArrayList<EntryEntity>(size).apply {
                repeat(size) {
                    // Each entry is read by EntryEntity's own creator, matching the writeToParcel
                    // calls above.
                    this.add(EntryEntity.CREATOR.createFromParcel(parcel))
                }
            }
            // The title is asserted non-null, so a null title in the parcel throws.
            val title = parcel.readString()!!
            val multiSelect = parcel.readInt() != 0
            return FilterItemEntity(type, entries, title, multiSelect)
        }

        override fun newArray(size: Int): Array<FilterItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItemEntity> = Creator()
    }

}
