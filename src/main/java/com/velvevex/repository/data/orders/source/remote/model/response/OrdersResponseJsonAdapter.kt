/*
 * Converts OrdersResponse to and from JSON using the keys pagination, orders and statutes; the
 * value under statutes is stored in statusFilters. The two list fields use adapters that Moshi
 * builds for parameterized List types, so each element goes through the adapter Moshi supplies for
 * OrderItemResponse or OrderStatusFiltersResponse. fromJson records which keys are present in a
 * bit mask. It calls the primary constructor when all three keys were read, and otherwise a
 * default-argument constructor found by reflection and cached in a field. toJson writes the same
 * three keys.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersResponse>() {
    /**
     * Indexes 0 to 2 match the when branches and the bit positions in fromJson. Listing statutes
     * here is what maps that JSON key to statusFilters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
            "orders",
            "statutes",
    )

    private val paginationAdapter: JsonAdapter<WidgetPaginationResponse?> = moshi.adapter(
        WidgetPaginationResponse::class.java,
            emptySet(),
            "pagination",
    )

    private val ordersAdapter: JsonAdapter<List<OrderItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderItemResponse::class.java),
            emptySet(),
            "orders",
    )

    /**
     * The name passed here is the property name, while the JSON key that is read and written is
     * statutes.
     */
    private val statusFiltersAdapter: JsonAdapter<List<OrderStatusFiltersResponse>?> =
            moshi.adapter(
        Types.newParameterizedType(List::class.java, OrderStatusFiltersResponse::class.java),
            emptySet(),
            "statusFilters",
    )

    @Volatile
    private var constructor: Constructor<OrdersResponse>? = null

    override fun fromJson(reader: JsonReader): OrdersResponse {
        var pagination: WidgetPaginationResponse? = null
        var orders: List<OrderItemResponse>? = null
        var statusFilters: List<OrderStatusFiltersResponse>? = null
        reader.beginObject()
        // Starts with every bit set; reading pagination, orders or statutes clears bit 0, 1 or 2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    orders = ordersAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    statusFilters = statusFiltersAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a response with pagination and orders but no statutes ends with mask
        // 0xfffffffc. Bit 2 is still set, so the default constructor gives statusFilters its null
        // default.
        return if (mask == 0xfffffff8.toInt()) {
            OrdersResponse(
                        pagination = pagination,
                        orders = orders,
                        statusFilters = statusFilters,
                    )
        } else {
            // Both lists are looked up by the raw List type, because generic types are erased in
            // the Java constructor signature.
            val localConstructor: Constructor<OrdersResponse> = this.constructor ?:
            OrdersResponse::class.java.getDeclaredConstructor(
                        WidgetPaginationResponse::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructor = it }
            localConstructor.newInstance(
                        pagination,
                        orders,
                        statusFilters,
                        mask,
                        null,
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrdersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("orders")
        ordersAdapter.toJson(writer, value.orders)
        // Written under statutes so that the output reads back through fromJson into
        // statusFilters.
        writer.name("statutes")
        statusFiltersAdapter.toJson(writer, value.statusFilters)
        writer.endObject()
    }

    /**
     * 36 is 21 + 14 + 1 characters, the exact length of the result.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("OrdersResponse")
        append(')')
    }
}
