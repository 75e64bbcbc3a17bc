/*
 * Parcelable settings for a quantity picker: minimum, maximum, default and step as ints, plus a
 * ProductUnitInfo. The unit info is written inline after the ints, so one parcel holds both
 * objects back to back. Reading must consume the ints first and then hand the same parcel to
 * ProductUnitInfo.CREATOR.
 */
package com.velvevex.repository.domain.product.model

import android.os.Parcel
import android.os.Parcelable

data class QuantityPickerProperties(val minimumQuantity: Int, val maxQuantity: Int, val defaultQuantity: Int, val incrementValue: Int, val productUnitInfo: ProductUnitInfo) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.minimumQuantity)
        dest.writeInt(this.maxQuantity)
        dest.writeInt(this.defaultQuantity)
        dest.writeInt(this.incrementValue)
        // No null marker is written here, because productUnitInfo is non-null. Its two strings
        // follow the four ints directly.
        this.productUnitInfo.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<QuantityPickerProperties> {
        override fun createFromParcel(parcel: Parcel): QuantityPickerProperties {
            // The four reads fill minimumQuantity, maxQuantity, defaultQuantity and incrementValue
            // in that order. The nested reader then continues from the current parcel position.
            return QuantityPickerProperties(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), ProductUnitInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QuantityPickerProperties?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuantityPickerProperties> = Creator()
    }
}
