/*
 * Carries the pickup-from-store screen's inputs as a Parcelable, so they can travel in a Bundle or
 * in saved state. These inputs are the product, its prices, variant choice, quantity picker and
 * search context. writeToParcel and CREATOR.createFromParcel share one hand-written format: fields
 * go out and come back in the same order, and nullable compound fields are preceded by an int
 * flag. Adding, removing or reordering a field means changing both methods together. Otherwise
 * every later field is read from the wrong bytes.
 */
package com.telvonia.v2.pdp.ui.pickupfromstore

import android.os.Parcel
import android.os.Parcelable

import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.telvonia.v2.pdp.domain.model.ProductHeaderInfo
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantItem
import com.telvonia.v2.pdp.ui.variants.domain.model.VariantType

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class PickupFromStoreArguments(
    val productId: String,
    val itemId: String,
    val itemSize2: String,
    val productVariantId: String,
    val fullName: String,
    val unitPrice: Double,
    val unitBasePrice: Double,
    val brand: String?,
    val categories: List<String>?,
    val promotions: ArrayList<String>?,
    val variantType: VariantType,
    val pricePromotionText: String?,
    val productHeaderInfo: ProductHeaderInfo,
    val selectedVariantItem: VariantItem?,
    val sizeVariants: List<VariantItem>?,
    val isQuantityPickerVisible: Boolean?,
    val quantityPickerProperties: QuantityPickerProperties?,
    val selectedProductVariantValue: String?,
    val deeplink: String?,
    val searchQuery: String?,
    val facets: List<Parcelable>?,
    val quantityInCart: Int
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PickupFromStoreArguments> {
            override fun createFromParcel(parcel: Parcel): PickupFromStoreArguments {
                // The first five strings come back as empty strings if they were written as null.
                // variantType falls back to SINGLE_VARIANT when the stored name is null or empty.
                // A name that is not a VariantType constant makes valueOf throw
                // IllegalArgumentException.
                return PickupFromStoreArguments(
                    productId = parcel.readString().orEmpty(),
                    itemId = parcel.readString().orEmpty(),
                    itemSize2 = parcel.readString().orEmpty(),
                    productVariantId = parcel.readString().orEmpty(),
                    fullName = parcel.readString().orEmpty(),
                    unitPrice = parcel.readDouble(),
                    unitBasePrice = parcel.readDouble(),
                    brand = parcel.readString(),
                    categories = parcel.createStringArrayList(),
                    promotions = parcel.createStringArrayList(),
                    variantType = parcel.readString()?.takeIf { it.isNotEmpty() }
                        ?.let { VariantType.valueOf(it) } ?: VariantType.SINGLE_VARIANT,
                    pricePromotionText = parcel.readString(),
                    productHeaderInfo = parcelableCreator<ProductHeaderInfo>().createFromParcel(parcel),
                    selectedVariantItem = parcel.readInt().takeIf { it == 1 }?.let { parcelableCreator<VariantItem>().createFromParcel(parcel) },
                    sizeVariants = if (parcel.readInt() == 1) {
                        // Reads the count that was written before the items, then that many
                        // VariantItems; for example, the ints 1, 2 followed by two items give a
                        // list of two.
                        mutableListOf<VariantItem>().apply { repeat(parcel.readInt()) { add(parcelableCreator<VariantItem>().createFromParcel(parcel)) } }
                    } else {
                        null
                    },
                    isQuantityPickerVisible = if (parcel.readInt() == 0) {
                        // A first int of 0 means null; otherwise a second int follows, and any
                        // nonzero value reads as true.
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    quantityPickerProperties = parcel.readParcelable(QuantityPickerProperties::class.java.classLoader),
                    selectedProductVariantValue = parcel.readString(),
                    deeplink = parcel.readString(),
                    searchQuery = parcel.readString(),
                    facets = if (parcel.readInt() == 1) {
                        mutableListOf<Parcelable>().apply {
                            // Each facet was written with writeParcelable, which records its
                            // class, so it is read back using this class's loader.
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable<Parcelable>(PickupFromStoreArguments::class.java.classLoader)!!)
                            }
                        }
                    } else null,
                    quantityInCart = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PickupFromStoreArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(productId)
            writeString(itemId)
            writeString(itemSize2)
            writeString(productVariantId)
            writeString(fullName)
            writeDouble(unitPrice)
            writeDouble(unitBasePrice)
            writeString(brand)
            writeStringList(categories)
            writeStringList(promotions)
            // Stored by constant name, so renaming a VariantType constant breaks reading parcels
            // that were written under the old name.
            writeString(variantType.name)
            writeString(pricePromotionText)
            // Written inline with no null flag, which matches the reader calling createFromParcel
            // directly.
            productHeaderInfo.writeToParcel(parcel, flags)
            // Writes flag 1 followed by the item, or flag 0 alone; the reader checks the flag
            // before reading an item.
            if (selectedVariantItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                selectedVariantItem.writeToParcel(parcel, flags)
            }
            if (sizeVariants == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size goes before the items so the reader knows how many to read.
                parcel.writeInt(sizeVariants.size)
                sizeVariants.forEach { it.writeToParcel(parcel, flags) }
            }
            // Writes a presence flag and then 1 or 0; for example, false writes 1, 0 and null
            // writes only 0.
            if (isQuantityPickerVisible == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isQuantityPickerVisible == true) 1 else 0)
            }
            writeParcelable(quantityPickerProperties, flags)
            writeString(selectedProductVariantValue)
            writeString(deeplink)
            writeString(searchQuery)
            // Uses the same flag, count and items layout as sizeVariants, but each facet goes
            // through writeParcelable.
            if (facets == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(facets.size)
                facets.forEach { writeParcelable(it, flags) }
            }
            // Written last, and the reader takes it last as well.
            writeInt(quantityInCart)
        }
    }
}
