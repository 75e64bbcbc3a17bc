/*
 * Holds a product variant that Moshi fills from JSON (the "price" key goes into priceModel) and
 * that Android can send in a Parcel. writeToParcel and Creator.createFromParcel must agree on
 * field order and encoding. Strings are written directly; each nullable Boolean and the price are
 * written as a presence flag followed by the value only when present.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
    val id: String?,
    val isStock: Boolean?,
    @Json(name = "price")
    val priceModel: PriceEntity?,
    val size: String?,
    val stock: String?,
    var isSelected: Boolean? = false,
    val avlPckup: Boolean? = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A present Boolean takes two ints and a null takes one. For example, isStock = false
        // writes 1 then 0, while null writes only 0; the reader depends on this to tell null apart
        // from false.
        isStock?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }
            ?: dest.writeInt(0)
        priceModel?.let {
            dest.writeInt(1)
            it.writeToParcel(
                dest,
                flags
            )
        }
            ?: dest.writeInt(0)
        dest.writeString(size)
        dest.writeString(stock)
        isSelected?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }
            ?: dest.writeInt(0)
        avlPckup?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        }
            ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            // Named arguments are evaluated in the order written here, which matches the write
            // order. Reordering them would read values from the wrong slots.
            return Variant(
                id = parcel.readString(),
                isStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                priceModel = if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
                size = parcel.readString(),
                stock = parcel.readString(),
                isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                avlPckup = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Creator()
    }
}
