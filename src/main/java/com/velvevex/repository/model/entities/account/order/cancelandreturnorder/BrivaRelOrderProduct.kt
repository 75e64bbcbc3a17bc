/*
 * Holds one order product line as both a Moshi JSON model and a hand-written Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in the same field order, because the parcel
 * stores only values and no names. A nullable object, list or Boolean is preceded by an int flag,
 * 0 for null and 1 for present. A list also writes its size before its elements. Adding, removing
 * or reordering a field means changing both sides in step.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.product_detail.ItemCategory
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi generates the JSON adapter. JSON that omits a property with a default, such as isSelected
 * or cellType, gets that Kotlin default. The mutable var fields are parcelled too, so changes made
 * after parsing survive a parcel round trip.
 */
@JsonClass(generateAdapter = true)
data class BrivaRelOrderProduct(

    val quantity: String,

    var color: String?,

    val image: String,

    val productId: String,

    val productName: String,

    var size: String?,

    val stockLevel: Int,

    val price: PriceEntity?,

    val unitPrice: Double? = null,


    var isSelected: Boolean = false,

    var isAllSelected: Boolean = false,


    val weightOfMeasure: String,

    val displayUom: String,

    var categories: List<ItemCategory>?,

    var cellType: String? = null,

    var cancelAndRefundReason: String? = null,

    var cancelAndRefundReasonCode: String? = null,

    var cancelAndRefundCount: String? = null,

    var variantProductList: List<VariantProductForChangeProduct>? = null,

    var isAnimated: Boolean? = false,

    var isOutOfStock: Boolean? = false,

    var isEnabled: Boolean? = true
) : Parcelable  {
    /**
     * Naming the companion CREATOR exposes it as the static creator that Android looks up when it
     * rebuilds this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BrivaRelOrderProduct> {
        /**
         * Reads values in exactly the order writeToParcel writes them. Non-null strings are
         * asserted with !!, so a parcel written with a null in those positions throws here.
         * Nullable strings rely on writeString and readString carrying null themselves.
         */
        override fun createFromParcel(parcel: Parcel): BrivaRelOrderProduct =
            BrivaRelOrderProduct(
                quantity = parcel.readString()!!,
                color = parcel.readString(),
                image = parcel.readString()!!,
                productId = parcel.readString()!!,
                productName = parcel.readString()!!,
                size = parcel.readString(),
                stockLevel = parcel.readInt(),
                price = if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
                unitPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                isSelected = parcel.readInt() != 0,
                isAllSelected = parcel.readInt() != 0,
                weightOfMeasure = parcel.readString()!!,
                displayUom = parcel.readString()!!,
                categories = if (parcel.readInt() == 0) null else parcel.run {
                    // Matches the write side: after the presence flag comes the element count,
                    // then that many element blocks. For example, two categories are stored as 1,
                    // 2, category, category.
                    val count = readInt()
                    val collection = ArrayList<ItemCategory>(count)
                    repeat(count) {
                        collection.add(parcelableCreator<ItemCategory>().createFromParcel(parcel))
                    }
                    collection
                },
                cellType = parcel.readString(),
                cancelAndRefundReason = parcel.readString(),
                cancelAndRefundReasonCode = parcel.readString(),
                cancelAndRefundCount = parcel.readString(),
                variantProductList = if (parcel.readInt() == 0) null else parcel.run {
                    val count = readInt()
                    val collection = ArrayList<VariantProductForChangeProduct>(count)
                    repeat(count) {
                        collection.add(parcelableCreator<VariantProductForChangeProduct>().createFromParcel(parcel))
                    }
                    collection
                },
                isAnimated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isOutOfStock = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        /**
         * Required by Parcelable.Creator for typed arrays; the array slots start as null.
         */
        override fun newArray(size: Int): Array<BrivaRelOrderProduct?> =
            arrayOfNulls(size)
    }

    /**
     * Returns 0 because no field carries file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Any change here must be mirrored in createFromParcel, field for field and flag for flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(quantity)
            writeString(color)
            writeString(image)
            writeString(productId)
            writeString(productName)
            writeString(size)
            writeInt(stockLevel)
            // Writes a 0/1 presence flag before delegating to PriceEntity's own writer, so the
            // reader knows whether to call PriceEntity.CREATOR.
            if (price == null) writeInt(0) else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }
            // A null value writes just 0, while 3.5 writes 1 followed by 3.5, which is the two
            // reads the creator performs.
            unitPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isAllSelected) 1 else 0)
            writeString(weightOfMeasure)
            writeString(displayUom)
            // A null list writes a single 0. An empty list writes 1 then 0, so null and empty stay
            // distinct after reading.
            categories?.let {
                writeInt(1)
                writeInt(it.size)
                for (elem in it) {
                    elem.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            writeString(cellType)
            writeString(cancelAndRefundReason)
            writeString(cancelAndRefundReasonCode)
            writeString(cancelAndRefundCount)
            variantProductList?.let {
                writeInt(1)
                writeInt(it.size)
                for (elem in it) {
                    elem.writeToParcel(dest, flags)
                }
            } ?: writeInt(0)
            // Nullable Booleans take two ints when present and one when null. False becomes 1, 0,
            // true becomes 1, 1, and null becomes 0, so null is preserved rather than collapsed to
            // the default.
            isAnimated?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isOutOfStock?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }
}
