/*
 * Pairs a nullable currency code with a nullable Double value, is built from JSON by Moshi and is
 * moved through Android parcels. The parcel holds the string, then an int presence flag, then the
 * Double only when the flag is 1. writeToParcel and the Creator must keep that layout in step.
 */
package com.velvevex.repository.model.hybrisentities.threeDv2

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class TotalPrice(
    val currencyIso: String?,
    val `value`: Double?
) : Parcelable {
    /**
     * A return of 0 reports that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(currencyIso)
            // Example: a value of 19.99 writes the string, then 1, then 19.99; a null value writes
            // the string and only 0.
            value?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<TotalPrice> {
        override fun createFromParcel(source: Parcel): TotalPrice {
            return with(source) {
                val currencyIso = readString()
                val value = if (readInt() == 0) null else readDouble()
                return TotalPrice(
                    currencyIso = currencyIso,
                    value = value
                )
            }
        }

        override fun newArray(size: Int): Array<TotalPrice?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPrice> = Creator()
    }
}
