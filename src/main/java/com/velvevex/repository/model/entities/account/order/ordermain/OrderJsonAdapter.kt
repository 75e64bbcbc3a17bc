/*
 * Converts Order to and from JSON through Moshi, with one child adapter per distinct value type,
 * each built once in the constructor and reused on every call. Reading walks the object's keys and
 * matches each against a fixed name table. It stores decoded values in local nullable holders,
 * then checks the required ones and builds the Order. Writing emits every property under its JSON
 * key in a fixed order. Both directions share the key spellings, so the options table, the @Json
 * names on Order and the names written in toJson must stay in step.
 */
package com.velvevex.repository.model.entities.account.order.ordermain

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {

    /**
     * Key table for selectName. Its positions 0 to 11 are the branch numbers in fromJson, so
     * inserting or reordering a key shifts every branch after it.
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
        "price",
        "storeLocation",
        "deliveryMode",
        "pickUpPoint",
    )

    /**
     * Shared by every non-null String property, not only orderCode. The third argument is just the
     * property name handed to Moshi for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderCode")

    /**
     * Same Java type as stringAdapter. The nullable Kotlin type only tells fromJson to accept a
     * null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orderItemCount")

    /**
     * Built with a parameterized List<StatusDetail> type so Moshi picks an adapter for the element
     * type rather than for a raw List.
     */
    private val listOfStatusDetailAdapter: JsonAdapter<List<StatusDetail>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StatusDetail::class.java),
            emptySet(),
            "statusDetails",
        )

    private val priceEntityAdapter: JsonAdapter<PriceEntity> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "totalPriceEntity")

    private val nullableLocationInfoResponseAdapter: JsonAdapter<LocationInfoResponse?> =
        moshi.adapter(LocationInfoResponse::class.java, emptySet(), "location")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Order)"
    }

    /**
     * Expects the reader at the start of a JSON object and leaves it just past the matching end. A
     * required key present with a null value fails at once via unexpectedNull, while a required
     * key that never appears fails after the loop via missingProperty. For example, {"orderCode":
     * null} reports an unexpected null, and {} reports orderCode as missing.
     */
    override fun fromJson(reader: JsonReader): Order {
        reader.beginObject()
        var orderCode: String? = null
        var storeId: String? = null
        var orderDate: String? = null
        var orderItemCount: Int? = null
        var displayCount: String? = null
        var statusDetails: List<StatusDetail>? = null
        var thumbnail: String? = null
        var totalPrice: String? = null
        var totalPriceEntity: PriceEntity? = null
        var location: LocationInfoResponse? = null
        var deliveryMode: String? = null
        var pickUpPoint: String? = null

        // A repeated key is decoded again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderCode = stringAdapter.fromJson(reader)
                    if (orderCode == null) {
                        throw Util.unexpectedNull("orderCode", "orderCode", reader)
                    }
                }

                // Nullable properties take JSON null and an absent key alike as null, with no
                // check.
                1 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    orderDate = stringAdapter.fromJson(reader)
                    if (orderDate == null) {
                        throw Util.unexpectedNull("orderDate", "orderDate", reader)
                    }
                }

                3 -> {
                    orderItemCount = intAdapter.fromJson(reader)
                    if (orderItemCount == null) {
                        throw Util.unexpectedNull("orderItemCount", "orderItemCount", reader)
                    }
                }

                4 -> {
                    displayCount = stringAdapter.fromJson(reader)
                    if (displayCount == null) {
                        throw Util.unexpectedNull("displayCount", "displayCount", reader)
                    }
                }

                5 -> {
                    statusDetails = listOfStatusDetailAdapter.fromJson(reader)
                    if (statusDetails == null) {
                        throw Util.unexpectedNull("statusDetails", "statusDetails", reader)
                    }
                }

                6 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                }

                7 -> {
                    totalPrice = stringAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                    }
                }

                8 -> {
                    totalPriceEntity = priceEntityAdapter.fromJson(reader)
                    if (totalPriceEntity == null) {
                        // The error names both the Kotlin property and the JSON key, which differ
                        // here.
                        throw Util.unexpectedNull("totalPriceEntity", "price", reader)
                    }
                }

                9 -> {
                    location = nullableLocationInfoResponseAdapter.fromJson(reader)
                }

                10 -> {
                    deliveryMode = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    pickUpPoint = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // For an unknown key, selectName does not consume the name it cannot match, so
                    // skipName must run before skipValue discards that key's value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required properties are checked in declaration order, so when several are missing only
        // the first, starting at orderCode, is reported.
        if (orderCode == null) {
            throw Util.missingProperty("orderCode", "orderCode", reader)
        }
        if (orderDate == null) {
            throw Util.missingProperty("orderDate", "orderDate", reader)
        }
        if (orderItemCount == null) {
            throw Util.missingProperty("orderItemCount", "orderItemCount", reader)
        }
        if (displayCount == null) {
            throw Util.missingProperty("displayCount", "displayCount", reader)
        }
        if (statusDetails == null) {
            throw Util.missingProperty("statusDetails", "statusDetails", reader)
        }
        if (thumbnail == null) {
            throw Util.missingProperty("thumbnail", "thumbnail", reader)
        }
        if (totalPrice == null) {
            throw Util.missingProperty("totalPrice", "totalPrice", reader)
        }
        if (totalPriceEntity == null) {
            throw Util.missingProperty("totalPriceEntity", "price", reader)
        }

        // Every required local is non-null past the checks above, so Kotlin smart-casts them to
        // the constructor's non-null types.
        return Order(
            orderCode = orderCode,
            storeId = storeId,
            orderDate = orderDate,
            orderItemCount = orderItemCount,
            displayCount = displayCount,
            statusDetails = statusDetails,
            thumbnail = thumbnail,
            totalPrice = totalPrice,
            totalPriceEntity = totalPriceEntity,
            location = location,
            deliveryMode = deliveryMode,
            pickUpPoint = pickUpPoint,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order?) {
        // A null Order is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order. For the nullable properties, whether a null pair
        // reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("orderCode")
        stringAdapter.toJson(writer, value_.orderCode)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("orderDate")
        stringAdapter.toJson(writer, value_.orderDate)
        writer.name("orderItemCount")
        intAdapter.toJson(writer, value_.orderItemCount)
        writer.name("displayCount")
        stringAdapter.toJson(writer, value_.displayCount)
        writer.name("statusDetails")
        listOfStatusDetailAdapter.toJson(writer, value_.statusDetails)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("totalPrice")
        stringAdapter.toJson(writer, value_.totalPrice)
        // Written under "price", matching the name fromJson reads back into totalPriceEntity.
        writer.name("price")
        priceEntityAdapter.toJson(writer, value_.totalPriceEntity)
        writer.name("storeLocation")
        nullableLocationInfoResponseAdapter.toJson(writer, value_.location)
        writer.name("deliveryMode")
        nullableStringAdapter.toJson(writer, value_.deliveryMode)
        writer.name("pickUpPoint")
        nullableStringAdapter.toJson(writer, value_.pickUpPoint)
        writer.endObject()
    }
}
