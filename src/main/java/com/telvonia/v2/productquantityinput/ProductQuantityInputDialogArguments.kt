/*
 * Parcelable carrier for the values the quantity view needs to build its first state.
 * writeToParcel writes six fields and CREATOR reads them back in the same order, so both sides
 * must change together. The title is a CharSequence, so it goes through TextUtils instead of a
 * plain string write.
 */
package com.telvonia.v2.productquantityinput

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StringRes
import com.velvevex.repository.domain.product.model.QuantityPickerProperties

class ProductQuantityInputDialogArguments(
    val productId: String,
    val title: CharSequence?,
    val imageUrl: String?,
    @param:StringRes val buttonTextResId: Int,
    val quantityPickerProperties: QuantityPickerProperties?,
    val initialQuantity: Int,
) : Parcelable {
    companion object {

        /**
         * The !! on productId throws if a null string was read, which keeps the non-null property
         * type true. The class loader of QuantityPickerProperties is needed to rebuild that nested
         * parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductQuantityInputDialogArguments> {
            // Reads in writeToParcel's order.
            override fun createFromParcel(source: Parcel) = ProductQuantityInputDialogArguments(
                source.readString()!!, TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source), source.readString(),
                source.readInt(), source.readParcelable(QuantityPickerProperties::class.java.classLoader), source.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductQuantityInputDialogArguments>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        // TextUtils keeps the text's spans and also accepts a null title.
        TextUtils.writeToParcel(title, dest, flags)
        dest.writeString(imageUrl)
        dest.writeInt(buttonTextResId)
        // A null quantityPickerProperties is written as a null marker and read back as null.
        dest.writeParcelable(quantityPickerProperties, flags)
        dest.writeInt(initialQuantity)
    }
}
