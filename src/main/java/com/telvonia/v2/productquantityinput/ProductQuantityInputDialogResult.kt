/*
 * Parcelable value returned from the quantity view, holding a product ID and a quantity. Two
 * results are equal only when both fields match. hashCode uses the same two fields, so equal
 * results hash alike. The fields are written and read in the same order.
 */
package com.telvonia.v2.productquantityinput

import android.os.Parcel
import android.os.Parcelable

class ProductQuantityInputDialogResult(val productId: String, val quantity: Int) : Parcelable {

    override fun toString(): String {
        return "ProductQuantityInputDialogResult(productId=$productId, quantity=$quantity)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductQuantityInputDialogResult) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        return quantity == other.quantity
    }

    override fun hashCode(): Int {
        // For example, a productId hash of 10 and a quantity of 3 give 313. Large hashes wrap
        // around on Int overflow.
        return quantity.hashCode() + productId.hashCode() * 31
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeInt(quantity)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductQuantityInputDialogResult> {
            // The fields are read in writeToParcel's order. The !! throws if the ID string is
            // null.
            override fun createFromParcel(source: Parcel) = ProductQuantityInputDialogResult(source.readString()!!, source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ProductQuantityInputDialogResult>(size)
        }
    }
}
