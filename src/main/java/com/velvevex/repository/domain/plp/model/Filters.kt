/*
 * Parcelable filter group that can carry a nested list of FilterAttributeItem options.
 * writeToParcel writes its own fields, then the list through each item's writeToParcel, then two
 * flags. The reader must mirror this layout exactly.
 */
package com.velvevex.repository.domain.plp.model

import android.os.Parcel
import android.os.Parcelable

import app.parcel2.ParcelCreator

/**
 * Every field has a default, so Filters() gives empty strings, false flags, count 0 and a null
 * detailItems.
 */
data class Filters(val filterKey: String = "", val title: String = "", val selectionType: String = "", val isQuickFilter: Boolean = false, val iconUrl: String = "", val count: Int = 0, val detailItems: MutableList<FilterAttributeItem>? = null, val selected: Boolean = false, val clicked: Boolean = false) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.filterKey)
        dest.writeString(this.title)
        dest.writeString(this.selectionType)
        dest.writeInt(if (this.isQuickFilter) 1 else 0)
        dest.writeString(this.iconUrl)
        dest.writeInt(this.count)
        // A lone 0 stands for null. Otherwise 1 is followed by the size and the items, so an empty
        // list writes 1 then 0 and stays distinct from null.
        if (this.detailItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.detailItems.size)
            val iterator: MutableIterator<FilterAttributeItem> = this.detailItems.iterator()

            while (iterator.hasNext()) {
                // Items are written inline with no marker per item. The reader must read exactly
                // size items in FilterAttributeItem's layout.
                iterator.next().writeToParcel(dest, flags)
            }
        }

        // These flags come after the list, so a reader that misreads the list count also misreads
        // selected and clicked.
        dest.writeInt(if (this.selected) 1 else 0)
        dest.writeInt(if (this.clicked) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Filters> = ParcelCreator(8) as Parcelable.Creator<Filters>
    }
}
