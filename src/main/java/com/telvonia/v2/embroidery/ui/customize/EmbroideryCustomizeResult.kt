/*
 * Parcelable result of the customize screen, holding the product id with the chosen embroidery
 * data and price. writeToParcel writes the id, then lets the data and price write themselves.
 * CREATOR reads them back in that same order through the creators returned by parcelableCreator.
 */
package com.telvonia.v2.embroidery.ui.customize

import android.os.Parcel
import android.os.Parcelable
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice
import kotlinx.parcelize.parcelableCreator

data class EmbroideryCustomizeResult(
    val productId: String,
    val embroideryData: EmbroideryData,
    val embroideryPrice: EmbroideryPrice
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        embroideryData.writeToParcel(dest, flags)
        embroideryPrice.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<EmbroideryCustomizeResult> {
            // Reads must follow the write order exactly, and a null id string throws at the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel) = EmbroideryCustomizeResult(parcel.readString()!!,
                parcelableCreator<EmbroideryData>().createFromParcel(parcel), parcelableCreator<EmbroideryPrice>().createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<EmbroideryCustomizeResult>(size)
        }
    }
}
