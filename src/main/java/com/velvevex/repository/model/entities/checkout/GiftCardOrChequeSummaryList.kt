/*
 * Carries a list of gift card or cheque summaries, whose entries may be null, plus an optional
 * total price, so it can be read from JSON through Moshi and passed between Android components as
 * a Parcel. writeToParcel and CREATOR.createFromParcel share one layout: a flag for the list, then
 * its size, then a flag and body for each entry, then a flag and body for the total. Both sides
 * must change together, or every later read is misaligned.
 */
package com.velvevex.repository.model.entities.checkout

import android.os.Parcel
import android.os.Parcelable
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftCardOrChequeSummaryList(@Json(name = "summaryList")
                                       var summaryList: MutableList<GiftCardOrChequeSummary?>? = null,
                                       @Json(name = "totalPrice")
                                       val totalPrice: PriceEntity? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val summaryList = summaryList
        if (summaryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader loops exactly that many times; a list [a, null]
            // becomes 1, 2, 1, then a's fields, then 0.
            parcel.writeInt(summaryList.size)
            for (summary in summaryList) {
                if (summary == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                summary.writeToParcel(parcel, flags)
            }
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardOrChequeSummaryList> {
        override fun createFromParcel(parcel: Parcel): GiftCardOrChequeSummaryList {
            val summaryList: MutableList<GiftCardOrChequeSummary?>?
            if (parcel.readInt() == 0) {
                summaryList = null
            } else {
                val size = parcel.readInt()
                summaryList = ArrayList(size)
                for (i in 0 until size) {
                    // Reads each entry's flag, then its fields through
                    // GiftCardOrChequeSummary.CREATOR, mirroring the write loop.
                    summaryList.add(if (parcel.readInt() == 0) null else GiftCardOrChequeSummary.CREATOR.createFromParcel(parcel))
                }
            }
            val totalPrice = if (parcel.readInt() != 0) PriceEntity.CREATOR.createFromParcel(parcel) else null
            return GiftCardOrChequeSummaryList(summaryList, totalPrice)
        }

        override fun newArray(size: Int): Array<GiftCardOrChequeSummaryList?> {
            return arrayOfNulls(size)
        }
    }
}
