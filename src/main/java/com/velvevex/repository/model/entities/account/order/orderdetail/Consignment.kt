/*
 * Models one consignment of an order detail: its codes, invoice link, products, cancel info, RMA
 * detail, delivery text and the returnable, cancellable, replaceable and tracking flags. Every
 * property is nullable with a null default, so JSON lacking any key still builds an instance, and
 * Moshi reads it through the generated adapter.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import android.os.Parcelable
import com.velvevex.repository.model.hybrisentities.CancelInfo
import com.velvevex.repository.model.hybrisentities.Product
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Consignment(

    @Json(name = "cancelInfo")
    val cancelInfo: CancelInfo? = null,

    @Json(name = "consignmentCode")
    val consignmentCode: String? = null,

    @Json(name = "orderCode")
    val orderCode: String? = null,

    @Json(name = "invoiceUrl")
    val invoiceUrl: String? = null,

    @Json(name = "products")
    val products: List<Product>? = null,

    @Json(name = "returnable")
    val returnable: Boolean? = null,

    @Json(name = "rmaDetail")
    val rmaDetail: RMADetail? = null,

    @Json(name = "cancellable")
    val cancellable: Boolean? = null,

    @Json(name = "replaceable")
    val replaceable: Boolean? = null,

    @Json(name = "trackingAvailable")
    val trackingAvailable: Boolean? = null,

    @Json(name = "deliveryInfo")
    val deliveryInfo: String? = null
):Parcelable
