/*
 * Carries a product's facets, description HTML, last price change date and image URL across
 * Android Parcels. writeToParcel writes a presence flag, then the facet count and each facet, then
 * the three strings. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.telvonia.v2.pdp.ui.productinfolist.productallinfoandfacets

import android.os.Parcel
import android.os.Parcelable
import com.telvonia.v2.pdp.domain.model.Facet

data class ProductAllInfoAndFacets(
    val facets: List<Facet>?,
    val productDescriptionHtmlContent: String?,
    val lastPriceChangeDate: String?,
    val madeInTurkiyeImageUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            // Each facet is read with Facet's class loader and must be non-null. For example, flag
            // 1 and size 2 read exactly two facets before the strings.
            List(parcel.readInt()) { parcel.readParcelable<Facet>(Facet::class.java.classLoader)!! }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (facets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(facets.size)
            for (facet in facets) {
                parcel.writeParcelable(facet, flags)
            }
        }
        // The strings must stay in this order to match the order the constructor reads them.
        parcel.writeString(productDescriptionHtmlContent)
        parcel.writeString(lastPriceChangeDate)
        parcel.writeString(madeInTurkiyeImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductAllInfoAndFacets> {
        override fun createFromParcel(parcel: Parcel): ProductAllInfoAndFacets {
            return ProductAllInfoAndFacets(parcel)
        }

        override fun newArray(size: Int): Array<ProductAllInfoAndFacets?> {
            return arrayOfNulls(size)
        }
    }
}
