/*
 * Holds two brand lists and makes them Parcelable by hand. writeToParcel writes each list as an
 * int size followed by its entries, and Creator reads them back in exactly that order.
 */
package com.velvevex.repository.model.entities.brand

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandsEntity(
    val topBrands: List<BrandEntity>,
    val brands: List<BrandEntity>
): Parcelable {

    class Creator : Parcelable.Creator<BrandsEntity> {
        override fun createFromParcel(parcel: Parcel): BrandsEntity {
            // Each list is written as its size followed by the entries
            val topBrandsSize = parcel.readInt()
            val topBrands = ArrayList<BrandEntity>(topBrandsSize)
            for (i in 0 until topBrandsSize) {
                topBrands.add(BrandEntity.CREATOR.createFromParcel(parcel))
            }
            val brandsSize = parcel.readInt()
            val brands = ArrayList<BrandEntity>(brandsSize)
            for (i in 0 until brandsSize) {
                brands.add(BrandEntity.CREATOR.createFromParcel(parcel))
            }
            return BrandsEntity(topBrands, brands)
        }

        override fun newArray(size: Int): Array<BrandsEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandsEntity> = Creator()
    }

    /**
     * 0 signals that the contents include no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel: for 2 top brands and no other brands, the parcel
        // holds 2, then two BrandEntity records, then 0.
        dest.writeInt(topBrands.size)
        for (entity in topBrands) {
            entity.writeToParcel(dest, flags)
        }
        dest.writeInt(brands.size)
        for (entity in brands) {
            entity.writeToParcel(dest, flags)
        }
    }

}
