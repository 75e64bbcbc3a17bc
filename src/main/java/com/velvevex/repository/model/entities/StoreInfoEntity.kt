/*
 * Holds a store and market selection as one record that Moshi can build from JSON and Android can
 * pass through a Parcel. writeToParcel and Creator.createFromParcel must walk the fields in the
 * same order, so adding or reordering a property means editing both in step. isDifferentFrom
 * compares only some of the fields to decide whether two selections differ.
 */
package com.velvevex.repository.model.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreInfoEntity(
    var id: Long = 1,
    var selectedStoreType: Int,
    var storeId: String? = null,
    var storeCartId: String? = null,
    var deliveryMarketId: String? = null,
    var marketCartId: String? = null,
    var deliveryMarketName: String? = null,
    var isMarketPickup: Boolean? = null,
    var selectedMarketMode: Int? = null,
    var pickupMarketId: String? = null,
    var pickupMarketName: String? = null,
    var pickupPosCode: String? = null,
    var pickupMarketMode: Boolean? = null,
    var pickupStoreMode: Boolean? = null,
    var isPlusMarket: Boolean? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeInt(selectedStoreType)
            writeString(storeId)
            writeString(storeCartId)
            writeString(deliveryMarketId)
            writeString(marketCartId)
            writeString(deliveryMarketName)
            // For a Boolean, true writes the ints 1 then 1 and false writes 1 then 0, while null
            // writes a single 0, so a null field takes one int instead of two.
            isMarketPickup.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            selectedMarketMode.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
            writeString(pickupMarketId)
            writeString(pickupMarketName)
            writeString(pickupPosCode)
            pickupMarketMode.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            pickupStoreMode.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
            isPlusMarket.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(if (it) 1 else 0) } }
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreInfoEntity> {
        override fun createFromParcel(parcel: Parcel): StoreInfoEntity {
            // Arguments are read in exactly the order writeToParcel writes them. A flag of 0 gives
            // null without reading a value, and a flag of 1 followed by 0 gives false. Any
            // mismatch in order shifts every later read.
            return StoreInfoEntity(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "StoreInfoEntity"
        const val COLUMN_ID = "id"

        @JvmField
        val CREATOR: Parcelable.Creator<StoreInfoEntity> = Creator()

        /**
         * Returns true as soon as any compared field differs. id, deliveryMarketName,
         * isMarketPickup, pickupMarketMode, pickupStoreMode and isPlusMarket are not compared, so
         * two entities that differ only in those fields count as not different.
         */
        fun isDifferentFrom(self: StoreInfoEntity, other: StoreInfoEntity): Boolean = with(self) {
            selectedStoreType != other.selectedStoreType
                    || storeId != other.storeId
                    || storeCartId != other.storeCartId
                    || deliveryMarketId != other.deliveryMarketId
                    || marketCartId != other.marketCartId
                    || selectedMarketMode != other.selectedMarketMode
                    || pickupMarketId != other.pickupMarketId
                    || pickupMarketName != other.pickupMarketName
                    || pickupPosCode != other.pickupPosCode
        }
    }
}
