/*
 * Converts OrderItemResponse to and from JSON with Moshi, using the same key names as the data
 * class's @Json annotations. fromJson matches each key against options and reads its value with a
 * delegate adapter for that type. Each key it reads clears one bit in a presence mask. Once the
 * object closes, the mask decides between the plain constructor and a reflective defaults
 * constructor, and the reflective lookup is cached in constructorCache. toJson writes all thirteen
 * keys in one fixed order.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderItemResponse>() {

    /**
     * The position of each name here is its branch number in fromJson's when. Inserting or
     * reordering a name therefore means renumbering those branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderCode",
        "storeId",
        "orderDate",
        "orderItemCount",
        "displayCount",
        "statusDetails",
        "thumbnail",
        "totalPrice",
        "status",
        "price",
        "storeLocation",
        "deliveryMode",
        "pickUpPoint",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderCode")

    /**
     * The boxed Integer class is requested because orderItemCount is Int?, so this adapter works
     * with nullable objects rather than primitives.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "orderItemCount"
    )

    /**
     * Asks for List<OrderStatusDetailItemResponse> as a parameterized type so that Moshi resolves
     * an element adapter for OrderStatusDetailItemResponse.
     */
    private val statusDetailsAdapter: JsonAdapter<List<OrderStatusDetailItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                OrderStatusDetailItemResponse::class.java
            ), emptySet(), "statusDetails"
        )

    private val priceEntityAdapter: JsonAdapter<PriceEntity> = moshi.adapter(PriceEntity::class.java, emptySet(),"totalPriceEntity")

    private val locationAdapter: JsonAdapter<LocationInfoResponse> = moshi.adapter(LocationInfoResponse::class.java, emptySet(), "location")

    @Volatile
    private var constructorCache: Constructor<OrderItemResponse>? = null

    override fun fromJson(reader: JsonReader): OrderItemResponse {
        var orderCode: String? = null
        var storeId: String? = null
        var orderDate: String? = null
        var orderItemCount: Int? = null
        var displayCount: String? = null
        var statusDetails: List<OrderStatusDetailItemResponse>? = null
        var thumbnailUrl: String? = null
        var totalPrice: String? = null
        var status: String? = null
        var totalPriceEntity: PriceEntity? = null
        var location: LocationInfoResponse? = null
        var deliveryMode: String? = null
        var pickupPoint: String? = null
        // Starts with all 32 bits set. Bit i (0 to 12) is cleared when the key at options index i
        // is read, even if its value is null. A key that appears twice overwrites the earlier
        // value and clears the same bit again.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key. For an
            // unknown key both the name and the value are skipped, so extra fields never stop
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    orderCode = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    orderDate = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    orderItemCount = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    displayCount = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    statusDetails = statusDetailsAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    totalPrice = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    totalPriceEntity = priceEntityAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    location = locationAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    deliveryMode = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    pickupPoint = stringAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with only the low 13 bits cleared, which means every key was seen. For
        // example, if only orderCode and status arrive, mask is -1 with bits 0 and 8 cleared, so
        // this test fails and the reflective path runs.
        return if (mask == 0xffffe000.toInt()) {
            // All parameters present - all good!
            OrderItemResponse(
                orderCode,
                storeId,
                orderDate,
                orderItemCount,
                displayCount,
                statusDetails,
                thumbnailUrl,
                totalPrice,
                status,
                totalPriceEntity,
                location,
                deliveryMode,
                pickupPoint,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<OrderItemResponse> = constructorCache
                ?: OrderItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PriceEntity::class.java,
                    LocationInfoResponse::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    // Stores the constructor found by reflection so later partial objects skip the
                    // lookup.
                    constructorCache = this
                }
            // Arguments follow the data class's parameter order, followed by the mask and then
            // null for the marker parameter. Each bit still set in the mask makes the constructor
            // use that parameter's default (null here) instead of the passed value. Reordering the
            // class's parameters breaks both this call and the lookup signature above.
            localConstructor.newInstance(
                orderCode, storeId, orderDate, orderItemCount, displayCount, statusDetails, thumbnailUrl,
                totalPrice, status, totalPriceEntity, location, deliveryMode, pickupPoint, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderItemResponse?) {
        // A null value is rejected outright; callers must wrap this adapter with nullSafe() to
        // write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including those whose value is null, in options order. It uses the
        // JSON names (thumbnail, price, storeLocation) rather than the property names, so the
        // output keys match the ones fromJson reads.
        writer.beginObject()
        writer.name("orderCode")
        stringAdapter.toJson(writer, value.orderCode)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("orderDate")
        stringAdapter.toJson(writer, value.orderDate)
        writer.name("orderItemCount")
        integerAdapter.toJson(writer, value.orderItemCount)
        writer.name("displayCount")
        stringAdapter.toJson(writer, value.displayCount)
        writer.name("statusDetails")
        statusDetailsAdapter.toJson(writer, value.statusDetails)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("totalPrice")
        stringAdapter.toJson(writer, value.totalPrice)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("price")
        priceEntityAdapter.toJson(writer, value.totalPriceEntity)
        writer.name("storeLocation")
        locationAdapter.toJson(writer, value.location)
        writer.name("deliveryMode")
        stringAdapter.toJson(writer, value.deliveryMode)
        writer.name("pickUpPoint")
        stringAdapter.toJson(writer, value.pickUpPoint)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderItemResponse)"
    }

}
