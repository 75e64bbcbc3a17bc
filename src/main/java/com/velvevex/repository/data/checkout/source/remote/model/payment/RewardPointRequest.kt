/*
 * Request holding a store id, a cart id and payment details. It is written to JSON by its adapter
 * and passed through Android parcels by hand-written parceling.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class RewardPointRequest(
    val storeId: String,
    val cartId: String,
    @Json(name = "paymentDetails")
    val paymentDetailsRequest: PaymentDetailsRequest
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel. The payment details write
     * their fields inline, not as a nested parcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(cartId)
        paymentDetailsRequest.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardPointRequest> = object : Parcelable.Creator<RewardPointRequest> {
            // Each readString()!! throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel) = RewardPointRequest(
                parcel.readString()!!, parcel.readString()!!, parcelableCreator<PaymentDetailsRequest>().createFromParcel(parcel))

            override fun newArray(size: Int): Array<RewardPointRequest?> = arrayOfNulls(size)
        }
    }
}
