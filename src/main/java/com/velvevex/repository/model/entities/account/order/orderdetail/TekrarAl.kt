/*
 * Holds four non-null strings. TekrarAlJsonAdapter reads them from JSON and rejects any key that
 * is missing or null. They are passed between Android components as a Parcelable, read back in the
 * order they are written.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TekrarAl(
    val descriptionText: String,
    val falseToastMessage: String,
    val questionTitleText: String,
    val warnBubbleText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(descriptionText)
        dest.writeString(falseToastMessage)
        dest.writeString(questionTitleText)
        dest.writeString(warnBubbleText)
    }

    companion object CREATOR : Parcelable.Creator<TekrarAl> {
        /**
         * Each !! throws NullPointerException if the Parcel yields a null, for example when the
         * data was not written by writeToParcel above in this order.
         */
        override fun createFromParcel(parcel: Parcel): TekrarAl {
            return TekrarAl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TekrarAl?> {
            return arrayOfNulls(size)
        }
    }

}
