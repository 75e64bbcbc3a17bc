/*
 * Holds nullable payment fields decoded from JSON by a Moshi adapter, and flattens them into an
 * Android Parcel and back by hand. writeToParcel and CREATOR.createFromParcel share one layout.
 * Each nullable field is preceded by an int flag, 0 for null and 1 for present, and lists add
 * their size after that flag. The reader must consume the ints in exactly the written order, so
 * any change to one side has to be mirrored on the other.
 */
package com.velvevex.repository.model.hybrisentities

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.data.analytics.AnalyticsParameterResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.GiftCardOrChequeSummary
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi finds the generated PaymentMethodEntityJsonAdapter for this class by its name; the three
 * parameters with default values are the ones that adapter tracks in its bit mask.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodEntity(
    val desc: List<PaymentDescription>?,
    val descList: DescListEntity? = null,
    val isOtpEnable: Boolean?,
    val headerText: String?,
    val price: PriceEntity?,
    val isOTPMultiCheck: Boolean?,
    val paymentOptions: List<PaymentOption>?,
    val summaryList: List<GiftCardOrChequeSummary?>? = null,
    val analyticsParameters: AnalyticsParameterResponse? = null
) : Parcelable {

    /**
     * The field order here defines the layout: a desc with two items writes 1, then 2, then both
     * items' data, while a null isOtpEnable writes a lone 0 and a true one writes 1 then 1. Items
     * of desc and paymentOptions get no per-item flag, since their element types are non-null,
     * unlike summaryList entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (desc == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(desc.size)
            desc.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (descList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            descList.writeToParcel(parcel, flags)
        }
        if (isOtpEnable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOtpEnable) 1 else 0)
        }
        // writeString encodes null itself, so headerText needs no presence flag of its own.
        parcel.writeString(headerText)
        if (price == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (isOTPMultiCheck == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOTPMultiCheck) 1 else 0)
        }
        if (paymentOptions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(paymentOptions.size)
            paymentOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (summaryList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(summaryList.size)
            // Each summaryList entry gets its own 0/1 flag because the element type allows null,
            // and createFromParcel reads that flag before each entry.
            summaryList.forEach {
                if (it == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (analyticsParameters == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            analyticsParameters.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 reports that the flattened data carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethodEntity> {
        /**
         * Named arguments are evaluated in the order they are written, so these reads follow
         * writeToParcel field by field; one wrong count or swapped field shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodEntity = PaymentMethodEntity(
            desc = if (parcel.readInt() == 0) null else arrayListOf<PaymentDescription>().apply {
                repeat(parcel.readInt()) {
                    add(PaymentDescription.CREATOR.createFromParcel(parcel))
                }
            },
            descList = if (parcel.readInt() == 0) null else DescListEntity.CREATOR.createFromParcel(parcel),
            isOtpEnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            headerText = parcel.readString(),
            price = if (parcel.readInt() == 0) null else PriceEntity.CREATOR.createFromParcel(parcel),
            isOTPMultiCheck = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            paymentOptions = if (parcel.readInt() == 0) null else arrayListOf<PaymentOption>().apply {
                repeat(parcel.readInt()) {
                    // parcelableCreator resolves PaymentOption's CREATOR at runtime instead of
                    // naming it directly.
                    add(parcelableCreator<PaymentOption>().createFromParcel(parcel))
                }
            },
            summaryList = if (parcel.readInt() == 0) null else arrayListOf<GiftCardOrChequeSummary?>().apply {
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else GiftCardOrChequeSummary.CREATOR.createFromParcel(parcel))
                }
            },
            analyticsParameters = if (parcel.readInt() == 0) null else AnalyticsParameterResponse.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun newArray(size: Int): Array<PaymentMethodEntity?> = arrayOfNulls(size)
    }
}
