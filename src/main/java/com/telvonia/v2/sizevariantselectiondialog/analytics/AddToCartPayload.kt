/*
 * Records where an add-to-cart action started, as parcelable variants that each pin a list id and
 * source page and carry their own list name, search term or position. Each subclass passes its
 * constants up through the base constructor.
 */
package com.telvonia.v2.sizevariantselectiondialog.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddToCartPayload(
    val listId: String,
    val sourcePage: String? = null,
    open val searchTerm: String? = null,
    open val index: Int,
) : Parcelable {
    abstract val listName: String?

    @Parcelize
    data class PDP(
        override val listName: String?,
        override val searchTerm: String?
    ) : AddToCartPayload("product_detail_listing", "product_detail_page", searchTerm, 0)

    /**
     * Passes no search term, so searchTerm stays null.
     */
    @Parcelize
    data class PDPRecommendation(
        override val listName: String?,
        override val index: Int
    ) : AddToCartPayload("product_detail_listing", "product_detail_page", index = index)

    @Parcelize
    data class PLP(
        override val listName: String?,
        override val searchTerm: String?,
        override val index: Int
    ) : AddToCartPayload("product_listing", "product_listing_page", searchTerm, index)

    @Parcelize
    data class Home(
        override val listName: String?,
        override val index: Int,
    ) : AddToCartPayload("homepage_listing", "home_page", index = index)

    /**
     * Gives no source page, so sourcePage is null, unlike the other variants.
     */
    @Parcelize
    data class CartZensaRio(
        override val listName: String?,
        override val index: Int,
    ) : AddToCartPayload("cart_special_offers", index = index)
}
