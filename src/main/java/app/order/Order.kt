/*
 * Holds one order as plain immutable data: codes, date, item counts, price text and optional price
 * entity, status progress entries, optional location, and delivery mode with pick-up point.
 */
package app.order

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse

data class Order(
    val orderCode: String,
    val storeId: String,
    val orderDate: String,
    val orderItemCount: Int,
    val displayCount: String,
    val statusDetails: List<OrderStatusInfo>,
    val thumbnailUrl: String,
    val totalPrice: String,
    val status: String,
    val price: PriceEntity?,
    val location: LocationInfoResponse?,
    val deliveryMode: String,
    val pickUpPoint: String
)
