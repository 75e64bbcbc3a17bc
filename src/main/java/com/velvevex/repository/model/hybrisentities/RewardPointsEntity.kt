/*
 * Carries reward-point usage data that is parsed from JSON and moved between Android components
 * through a Parcel. writeToParcel writes an int presence flag before each field, 0 for null and 1
 * for present. The CREATOR reads that same sequence back in the same order, so the two methods
 * must always change together. The JSON names totalPrice and useablePrice map onto totalAmount and
 * usableAmount.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardPointsEntity(
    val enableFullUsage: Boolean?,
    @Json(name = "totalPrice") var totalAmount: PriceEntity?,
    @Json(name = "useablePrice") var usableAmount: PriceEntity?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Boolean takes one int (0), while a non-null one takes two: true writes 1 then 1,
        // and false writes 1 then 0.
        if (enableFullUsage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (enableFullUsage) 1 else 0)
        }
        // Copied to a local val because a var property cannot be smart-cast after the null check.
        val totalAmount = this.totalAmount
        if (totalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            totalAmount.writeToParcel(dest, flags)
        }
        val usableAmount = this.usableAmount
        if (usableAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usableAmount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardPointsEntity> = object : Parcelable.Creator<RewardPointsEntity> {
            // Reads a flag and then a value for each field, in write order; swapping any two reads
            // would misread every field after them.
            override fun createFromParcel(parcel: Parcel): RewardPointsEntity {
                return RewardPointsEntity(
                    enableFullUsage = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    totalAmount = if (parcel.readInt() == 0) null
                    else PriceEntity.CREATOR.createFromParcel(parcel),
                    usableAmount = if (parcel.readInt() == 0) null
                    else PriceEntity.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<RewardPointsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
