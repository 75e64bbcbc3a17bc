/*
 * Parcelable sort option: a key, a display name and a selected flag. These are written as two
 * strings and an int, 1 for true and 0 for false. The ParcelCreator in CREATOR must read them back
 * in that same order.
 */
package com.velvevex.repository.domain.plp.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel2.ParcelCreator

data class SortingTypeItem(val key: String, val name: String, val isSelected: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.name)
        dest.writeInt(if (this.isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SortingTypeItem> = ParcelCreator(9) as Parcelable.Creator<SortingTypeItem>
    }
}
