/*
 * Reads and writes OrderSummaryRequest as JSON with the keys storeId, orderId and pickUpStore, and
 * skips unknown keys. storeId and orderId are required and are rejected when null or absent.
 * pickUpStore may be missing, in which case the reflective defaults constructor, cached in
 * constructorRef, supplies its null default. toJson writes all three keys in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderSummaryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderSummaryRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "orderId", "pickUpStore")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    private val pickUpStoreAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickUpStore")

    @Volatile
    private var constructorRef: Constructor<OrderSummaryRequest>? = null

    override fun fromJson(reader: JsonReader): OrderSummaryRequest {
        var storeId: String? = null
        var orderId: String? = null
        var pickUpStore: String? = null
        // Bit 2 tracks pickUpStore; it stays set while the key is absent so that the default
        // applies.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    // stringAdapter serves both required fields; a JSON null here fails at once
                    // rather than at construction.
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }

                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                }

                2 -> {
                    pickUpStore = pickUpStoreAdapter.fromJson(reader)
                    // -5 is the inverse of 4, so clearing bit 2 marks pickUpStore as given, even
                    // when its value was an explicit JSON null.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()

        // Only bit 2 is optional, so -5 means every defaulted parameter was supplied and the plain
        // constructor is enough.
        if (mask0 == -5) {
            val s = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
            val o = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
            return OrderSummaryRequest(s, o, pickUpStore)
        }
        val ctor = constructorRef ?: OrderSummaryRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // This path runs only when pickUpStore was absent: mask -1 tells the synthetic constructor
        // to substitute the default, and the final null fills its marker slot.
        return ctor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            pickUpStore,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderSummaryRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId"); stringAdapter.toJson(writer, value.storeId)
        writer.name("orderId"); stringAdapter.toJson(writer, value.orderId)
        writer.name("pickUpStore"); pickUpStoreAdapter.toJson(writer, value.pickUpStore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryRequest)"
}
