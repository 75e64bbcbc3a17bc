/*
 * Holds an order's flags, identifiers, consignments, totals and user as nullable fields, read from
 * JSON by a Moshi-generated adapter and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order and Creator.createFromParcel reads them
 * back in that same order, so the two must change together.
 */
package com.velvevex.repository.model.hybrisentities.threeD

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Order(
	val addressUpdatable: Boolean?,
	val code: String?,
	val consignments: List<Consignment>?,
	val deliveryTimeSlotUpdatable: Boolean?,
	val editable: Boolean?,
	val force3D: Boolean?,
	val guid: String?,
	val orderExtendable: Boolean?,
	val repeatable: Boolean?,
	val totalDiscounts: TotalDiscounts?,
	val totalPrice: TotalPrice?,
	val user: User?,
): Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			// Each nullable non-string field starts with an int presence marker: 0 means null and
			// nothing follows, 1 means the value follows, so addressUpdatable = false writes 1
			// then 0, while null writes a single 0.
			if (addressUpdatable == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (addressUpdatable) 1 else 0)
			}
			// Strings get no marker because writeString and readString encode null themselves.
			writeString(code)
			if (consignments == null) writeInt(0)
			else writeInt(1).also {
				// The count after the marker tells the reader how many Consignment records follow,
				// and an empty list (1 then 0) comes back empty rather than null.
				writeInt(consignments.size)
				consignments.forEach { consignment ->
					consignment.writeToParcel(this, flags)
				}
			}
			if (deliveryTimeSlotUpdatable == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (deliveryTimeSlotUpdatable) 1 else 0)
			}
			if (editable == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (editable) 1 else 0)
			}
			if (force3D == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (force3D) 1 else 0)
			}
			writeString(guid)
			if (orderExtendable == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (orderExtendable) 1 else 0)
			}
			if (repeatable == null) writeInt(0)
			else writeInt(1).also {
				writeInt(if (repeatable) 1 else 0)
			}
			if (totalDiscounts == null) writeInt(0)
			else writeInt(1).also {
				totalDiscounts.writeToParcel(this, flags)
			}
			if (totalPrice == null) writeInt(0)
			else writeInt(1).also {
				totalPrice.writeToParcel(this, flags)
			}
			if (user == null) writeInt(0)
			else writeInt(1).also {
				user.writeToParcel(this, flags)
			}
		}
	}

	override fun describeContents(): Int = 0

	class Creator : Parcelable.Creator<Order> {
		override fun createFromParcel(parcel: Parcel): Order {
			return parcel.run {
				// Named arguments run in the order written, which must mirror writeToParcel; each
				// outer readInt() consumes a marker before the value.
				Order(
					addressUpdatable = if (readInt() == 0) null else readInt() != 0,
					code = readString(),
					consignments = if (readInt() == 0) null else ArrayList<Consignment>().also { list ->
						repeat(readInt()) {
							list.add(parcelableCreator<Consignment>().createFromParcel(this))
						}
					},
					deliveryTimeSlotUpdatable = if (readInt() == 0) null else readInt() != 0,
					editable = if (readInt() == 0) null else readInt() != 0,
					force3D = if (readInt() == 0) null else readInt() != 0,
					guid = readString(),
					orderExtendable = if (readInt() == 0) null else readInt() != 0,
					repeatable = if (readInt() == 0) null else readInt() != 0,
					totalDiscounts = if (readInt() == 0) null else parcelableCreator<TotalDiscounts>().createFromParcel(this),
					totalPrice = if (readInt() == 0) null else parcelableCreator<TotalPrice>().createFromParcel(this),
					user = if (readInt() == 0) null else User.CREATOR.createFromParcel(this)
				)
			}
		}

		override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)

	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, where Android looks for it.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Order> = Creator()
	}
}
