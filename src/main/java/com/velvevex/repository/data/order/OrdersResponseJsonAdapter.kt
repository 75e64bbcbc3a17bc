/*
 * Converts OrdersResponse to and from a JSON object with the keys pagination and orders, handing
 * each value to an adapter obtained from Moshi. fromJson records the keys it finds in an integer
 * mask. If both keys appeared it uses the primary constructor; otherwise it uses the reflective
 * default-argument constructor, which it looks up once and caches. toJson writes both keys in a
 * fixed order.
 */
package com.velvevex.repository.data.order

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetPaginationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrdersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrdersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagination",
        "orders"
    )

    private val paginationAdapter: JsonAdapter<WidgetPaginationResponse?> = moshi.adapter(
        WidgetPaginationResponse::class.java,
        emptySet(),
        "pagination"
    )

    /**
     * The type is built as List<OrderResponse>, so Moshi reads each element with its adapter for
     * OrderResponse.
     */
    private val ordersAdapter: JsonAdapter<List<OrderResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
            emptySet(), "orders")

    @Volatile
    private var cachedConstructor: Constructor<OrdersResponse>? = null

    override fun fromJson(reader: JsonReader): OrdersResponse {
        var result: OrdersResponse? = null
        var pagination: WidgetPaginationResponse? = null
        var orders: List<OrderResponse>? = null

        // Bit mask of fields that still need their default value
        var index = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are consumed together with their values and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    // Clears bit 0, so -1 and -2 gives -2. This marks pagination as supplied even
                    // when its JSON value is null.
                    index = index and -2
                }
                1 -> {
                    orders = ordersAdapter.fromJson(reader)
                    // Clears bit 1. With both keys read, the mask ends at -4, which is binary
                    // ...1100.
                    index = index and -3
                }
            }
        }

        reader.endObject()

        // Every field was read: use the primary constructor
        if (index == -4) {
            result = OrdersResponse(pagination, orders)
        } else {
            // Example: a body with only orders leaves the mask at -3. Bit 0 is still set, so
            // pagination takes its declared default.
            val constructorRef = cachedConstructor ?: run {
                // The parameter types match the synthetic default-argument constructor: the two
                // properties, then the int mask, then the marker type. The result is stored in the
                // volatile field so later calls skip the lookup.
                val defineConstructor = OrdersResponse::class.java
                    .getDeclaredConstructor(
                        WidgetPaginationResponse::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { cachedConstructor = it }

                defineConstructor
            }

            // The marker argument is passed as null, and the mask decides which arguments are
            // replaced by defaults.
            result = constructorRef.newInstance(
                pagination,
                orders,
                index,
                null
            )
        }

        return result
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
        writer.endObject()
    }

    /**
     * Capacity 36 equals the length of the built text GeneratedJsonAdapter(OrdersResponse).
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("OrdersResponse").append(')')
        }
    }
}
