/*
 * Holds the delivery date slots and an accompanying text, and writes them to and reads them from
 * an Android Parcel. Nested DateOfSlot items go through DateOfSlot's own Parcelable methods.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryTimeEntity(
    val dateOfSlots: List<DateOfSlot>?,
    val text: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // presence flag, then element count, then each slot
            dateOfSlots?.let { slots -> writeInt(1); writeInt(slots.size); slots.forEach { it.writeToParcel(this, flags) } } ?: writeInt(0)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTimeEntity> {
        override fun createFromParcel(parcel: Parcel): DeliveryTimeEntity {
            val list: ArrayList<DateOfSlot>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(DateOfSlot.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // text is read last because writeToParcel writes it after the slots.
            val text = parcel.readString()
            return DeliveryTimeEntity(list, text)
        }

        override fun newArray(size: Int): Array<DeliveryTimeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
