/*
 * Parcelable filter option made of a value, a title, a selection flag and a count. writeToParcel
 * writes these four fields in a fixed order, and the ParcelCreator in CREATOR must read them back
 * in exactly that order.
 */
package com.velvevex.repository.domain.plp.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel2.ParcelCreator

data class FilterAttributeItem(val value: String, val title: String, val selected: Boolean, val count: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.value)
        dest.writeString(this.title)
        // The Boolean is sent as an int: 1 for true, 0 for false.
        dest.writeInt(if (this.selected) 1 else 0)
        dest.writeInt(this.count)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FilterAttributeItem> = ParcelCreator(7) as Parcelable.Creator<FilterAttributeItem>
    }
}
