/*
 * Parcelable unit description made of a type string and a text string. It is written and read as
 * two strings in that order. QuantityPickerProperties also embeds it in its own parcel through
 * this CREATOR.
 */
package com.velvevex.repository.domain.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductUnitInfo(val type: String, val text: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        dest.writeString(this.text)
    }

    class Creator : Parcelable.Creator<ProductUnitInfo> {
        override fun createFromParcel(parcel: Parcel): ProductUnitInfo {
            // Both fields are non-null when written. The !! throws NullPointerException if the
            // parcel gives back null at either position, for example when the read position is
            // misaligned.
            return ProductUnitInfo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProductUnitInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductUnitInfo> = Creator()
    }
}
