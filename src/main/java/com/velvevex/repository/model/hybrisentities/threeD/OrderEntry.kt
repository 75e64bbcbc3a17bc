/*
 * Holds one order line's number, quantity and total price, parsed from JSON by
 * OrderEntryJsonAdapter and carried as a Parcelable whose writer and Creator must keep the same
 * field order.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class OrderEntry(
	val entryNumber: Int?,
	val quantity: Double?,
	val totalPrice: TotalPrice?,
): Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			// Same 0/1 presence marker as Order, with the raw value after a 1, so entryNumber = 3
			// writes 1 then 3.
			if (entryNumber == null) writeInt(0)
			else writeInt(1).also {
				writeInt(entryNumber)
			}
			if (quantity == null) writeInt(0)
			else writeInt(1).also {
				writeDouble(quantity)
			}
			if (totalPrice == null) writeInt(0)
			else writeInt(1).also {
				totalPrice.writeToParcel(this,flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<OrderEntry> {
		override fun createFromParcel(parcel: Parcel): OrderEntry {
			return parcel.run {
				OrderEntry(
					entryNumber = if (readInt() == 0) null else readInt(),
					quantity = if (readInt() == 0) null else readDouble(),
					totalPrice = if (readInt() == 0) null else parcelableCreator<TotalPrice>().createFromParcel(this)
				)
			}
		}

		override fun newArray(size: Int): Array<OrderEntry?> = arrayOfNulls(size)

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderEntry> = Creator()
	}
}
