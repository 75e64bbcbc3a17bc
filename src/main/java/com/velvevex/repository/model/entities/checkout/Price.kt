/*
 * Carries two nullable strings, prc and crc, for use in JSON and as an Android Parcelable.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(

	var prc: String?,

	val crc: String?,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(prc)
		parcel.writeString(crc)
	}

	companion object CREATOR : Parcelable.Creator<Price> {
		/**
		 * Reads prc then crc, the same order writeToParcel writes them; changing one order without
		 * the other swaps the fields.
		 */
		override fun createFromParcel(parcel: Parcel): Price {
			return Price(
				parcel.readString(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<Price?> {
			return arrayOfNulls(size)
		}
	}
}
