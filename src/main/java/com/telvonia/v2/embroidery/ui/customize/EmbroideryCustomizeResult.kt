package com.telvonia.v2.embroidery.ui.customize

import android.os.Parcel
import android.os.Parcelable
import com.telvonia.v2.embroidery.domain.model.EmbroideryData
import com.telvonia.v2.embroidery.domain.model.EmbroideryPrice
// Left out until app.checkout2.ParcelCreator is in the build: import app.checkout2.ParcelCreator

data class EmbroideryCustomizeResult(
    val productId: String,
    val embroideryData: EmbroideryData,
    val embroideryPrice: EmbroideryPrice
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes productId, then embroideryData, then embroideryPrice into one parcel; reading must
     * consume them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        embroideryData.writeToParcel(dest, flags)
        embroideryPrice.writeToParcel(dest, flags)
    }
    companion object {
        // Left out until app.checkout2.ParcelCreator is in the build:
        // @JvmField val CREATOR = ParcelCreator(29)
    }
}
