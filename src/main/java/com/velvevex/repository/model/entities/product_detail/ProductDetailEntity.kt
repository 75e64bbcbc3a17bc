/*
 * Holds one product's detail as parsed from JSON with short wire keys, and carries it between
 * Android components as a Parcelable. Fields marked @Transient keep their defaults when parsed and
 * hold screen state such as colour groupings and the chosen quantity. selectedQuantity starts from
 * defaultQuantity, converted by setDefaultQuantity according to the unit in qtype.
 */
package com.velvevex.repository.model.entities.product_detail

import android.os.Parcelable
import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.model.enums.QuantityType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * selectedQuantity's default reads defaultQuantity and qtype, so those parameters must stay
 * declared before it, because a Kotlin default may only use earlier parameters.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProductDetailEntity(
    @Json(name = "dTxt")
    val deliveryText: String?,
    @Json(name = "iLst")
    val itemList: List<ItemList>?,
    @Json(name = "isNew")
    val isNew: Boolean?,
    @Json(name = "lDesc")
    val longDescription: String?,
    @Json(name = "minQ")
    val minimumQuantity: String?,
    @Json(name = "opsDate")
    val offerPriceStartDate: String?,
    @Json(name = "pId")
    val productId: String?,
    @Json(name = "pdpUrl")
    val pdpShareURL: String?,
    @Json(name = "qMul")
    val quantityMultiple: String?,
    val outOfStock: Boolean?,
    @Json(name = "uom")
    val qtype: String?,
    @Json(name = "mit")
    val madeInIcon: String?,
    @Json(name = "hasInstallment")
    val hasInstallment: Boolean?,
    @Json(name = "mi")
    val madeIn: String?,
    @Json(name = "defQ")
    val defaultQuantity: String? = null,
    @Json(name = "mName")
    val brandName: String? = null,
    @Json(name = "avlPckUp")
    val avlPickup: Boolean? = false,
    @Json(name = "isDonateEnable")
    val isDonateEnable: Boolean? = null,
    @Json(name = "deepLink")
    val deeplink: String? = null,
    @Json(name = "category")
    val category: List<ItemCategory>?,
    @Json(name = "pricePromotionText")
    val pricePromotionText: String?,
    @Json(name = "metaTitle")
    val metaTitle: String? = null,
    @Json(name = "quantityPickerProperties")
    val quantityPickerPropertiesResponse: QuantityPickerPropertiesResponse?,
    @Json(name = "isQuantityPickerVisible")
    val isQuantityPickerVisible: Boolean?=false,
    @Transient
    val isStore: Boolean? = null,
    //Transient Util states
    @Transient
    var findColorList: Map<String, List<ItemList>>? = null,
    @Transient
    var colorSizeList: HashMap<String, ItemList>? = null,
    @Transient
    var oneItem: ItemList? = null,
    var isLiked: Boolean = false,
    var selectedQuantity: String? = setDefaultQuantity(defaultQuantity, QuantityType.fromString(qtype)),
    var estimatedPickupHours: String? = null,
    var message: String? = null,
    var loginPickUpButtonMsg: String? = null,
    var logoutPickUpButtonMsg: String? = null
) : Parcelable {
    /** The short description rows ("sDesc") that the product detail screen lists. */
    @IgnoredOnParcel
    @Json(name = "sDesc")
    var shortDescription: List<ShortDescription>? = null
}

@Suppress("DEPRECATION")
fun setDefaultQuantity(
    minQuantity: String?,
    quantityType: QuantityType?
): String? {
    // PIECE truncates toward zero, so "2.7" gives "2". KG keeps the double, so "1" gives "1.0".
    when (quantityType) {
        QuantityType.PIECE -> {
            // toInt saturates, so "1e10" gives "2147483647".
            return minQuantity?.toDouble()?.toInt()?.toString()
        }

        QuantityType.KG -> {
            // A fractional value passes through unchanged, so "0.5" gives "0.5".
            return minQuantity?.toDouble()?.toString()
        }

        else -> {
            // A null or any other quantity type gives null, so selectedQuantity starts empty.
            return null
        }
    }
}
