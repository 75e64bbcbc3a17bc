/*
 * Holds one entry of ValidateCartEntity's product list, with four optional string fields that are
 * parcelled as four consecutive strings.
 */
package com.velvevex.repository.model.entities.cart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCartPrdLstEntity(

    val customerAddedStock: String? = null,

    val img: String? = null,

    val name: String? = null,

    val stock: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The item is written with no presence flag or length, so ValidateCartEntity relies on reading
     * exactly these four strings per item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerAddedStock)
        parcel.writeString(img)
        parcel.writeString(name)
        parcel.writeString(stock)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidateCartPrdLstEntity> {
            override fun createFromParcel(parcel: Parcel): ValidateCartPrdLstEntity {
                // The arguments are positional and must follow the write order above, because
                // swapping two readString calls would silently move values between fields.
                return ValidateCartPrdLstEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ValidateCartPrdLstEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
