/*
 * Carries nullable reward-point usage data and parcels it, marking a null flag with a written 0
 * before the two price entities.
 */
package com.velvevex.checkout.ui.payment.creditcardv2.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.huawei.hms.locationSdk.A_2
import com.velvevex.repository.model.entities.PriceEntity
import app.checkout2.ParcelCreator

data class CheckoutRewardablePoint(
    val enableFullUsage: Boolean?,
    val totalAmount: PriceEntity?,
    val usableAmount: PriceEntity?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null flag goes to A_2.A along with the marker 1, so the reader can tell it apart
        // from the null case.
        if (enableFullUsage == null) {
            dest.writeInt(0)
        } else
            A_2.A(dest, 1, enableFullUsage)
        dest.writeParcelable(totalAmount, flags)
        dest.writeParcelable(usableAmount, flags)
    }

    companion object {

        // Shared creator; the index selects the type it reads
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutRewardablePoint> = ParcelCreator(26)

    }

}
