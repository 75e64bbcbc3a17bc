/*
 * Parcelable product rating made of an average score and a rating count. The nested Creator
 * rebuilds it by reading a float and then an int, in the order writeToParcel writes them.
 */
package com.velvevex.repository.domain.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductRating(val average: Float, val count: Int) : Parcelable {

    /**
     * Depends only on count. For example, ProductRating(4.5f, 0) gives false even though its
     * average is not zero.
     */
    fun hasRating(): Boolean {
        return this.count > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(this.average)
        dest.writeInt(this.count)
    }

    class Creator : Parcelable.Creator<ProductRating> {
        override fun createFromParcel(parcel: Parcel): ProductRating {
            // Kotlin evaluates the arguments left to right, so readFloat runs before readInt,
            // matching the order in writeToParcel.
            return ProductRating(parcel.readFloat(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProductRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRating> = Creator()
    }
}
