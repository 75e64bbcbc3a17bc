/*
 * Pairs a nullable currency code string with a nullable Int value, is parsed by Moshi and travels
 * between Android components as a Parcelable. Because the Int can be null, the parcel stores a
 * presence flag ahead of it, and the Creator must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class TotalDiscounts(
    val currencyIso: String?,
    val `value`: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(currencyIso)
            // Example: a value of 250 writes the string, then 1, then 250; a null value writes the
            // string and then only 0.
            value?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<TotalDiscounts> {
        override fun createFromParcel(source: Parcel): TotalDiscounts {
            return with(source) {
                val currencyIso = readString()
                // The flag is read first. A 0 means no Int was written, so no second read is made.
                val value = if (readInt() == 0) null else readInt()
                return TotalDiscounts(
                    currencyIso = currencyIso,
                    value = value
                )
            }
        }

        override fun newArray(size: Int): Array<TotalDiscounts?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalDiscounts> = Creator()
    }
}
