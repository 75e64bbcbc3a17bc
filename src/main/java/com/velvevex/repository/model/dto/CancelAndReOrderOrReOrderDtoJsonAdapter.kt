/*
 * Converts JSON objects to CancelAndReOrderOrReOrderDto and back, handling five string fields with
 * one shared String adapter. fromJson reads the object once, skips unknown names and records in a
 * bit mask whether the optional pickUpStore was present. The other four fields are required: a
 * JSON null fails at once, and an absent field fails once the object has ended. If pickUpStore was
 * read, the public constructor runs; otherwise a cached reflective defaults constructor supplies
 * its empty-string default.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelAndReOrderOrReOrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelAndReOrderOrReOrderDto>() {

    /**
     * Caches the defaults constructor after the first input that lacks pickUpStore; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<CancelAndReOrderOrReOrderDto>? = null

    /**
     * Selection indices follow this order, from 0 for cartId to 4 for pickUpStore, and must match
     * the when branches below and the mask bit cleared for pickUpStore.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("cartId", "orderId", "step", "storeId", "pickUpStore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cartId")

    override fun toString(): String = "GeneratedJsonAdapter(CancelAndReOrderOrReOrderDto)"

    override fun fromJson(reader: JsonReader): CancelAndReOrderOrReOrderDto {
        var cartId: String? = null
        var orderId: String? = null
        var step: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        // Starts with all bits set; only bit 4, pickUpStore's parameter position, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cartId = stringAdapter.fromJson(reader)
                    if (cartId == null) {
                        throw Util.unexpectedNull("cartId", "cartId", reader)
                    }
                }
                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                }
                2 -> {
                    step = stringAdapter.fromJson(reader)
                    if (step == null) {
                        throw Util.unexpectedNull("step", "step", reader)
                    }
                }
                3 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                4 -> {
                    pickUpStore = stringAdapter.fromJson(reader)
                    if (pickUpStore == null) {
                        throw Util.unexpectedNull("pickUpStore", "pickUpStore", reader)
                    }
                    // 0xffffffef is all ones minus 16, so this clears bit 4 and marks pickUpStore
                    // as supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // With all five fields present, mask0 equals 0xffffffef and the direct constructor runs;
        // pickUpStore!! holds because the bit is cleared only after a non-null read.
        return if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (cartId == null) {
                throw Util.missingProperty("cartId", "cartId", reader)
            }
            if (orderId == null) {
                throw Util.missingProperty("orderId", "orderId", reader)
            }
            if (step == null) {
                throw Util.missingProperty("step", "step", reader)
            }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            CancelAndReOrderOrReOrderDto(
                cartId = cartId,
                orderId = orderId,
                step = step,
                storeId = storeId,
                pickUpStore = pickUpStore!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    CancelAndReOrderOrReOrderDto::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are checked after the constructor lookup, so input missing one of
            // them still caches the constructor before failing.
            if (cartId == null) {
                throw Util.missingProperty("cartId", "cartId", reader)
            }
            if (orderId == null) {
                throw Util.missingProperty("orderId", "orderId", reader)
            }
            if (step == null) {
                throw Util.missingProperty("step", "step", reader)
            }
            if (storeId == null) {
                throw Util.missingProperty("storeId", "storeId", reader)
            }
            // For {"cartId":"c","orderId":"o","step":"s","storeId":"x"}, mask0 stays -1 and
            // pickUpStore is passed as null. The set bit 4 makes the constructor use the
            // empty-string default, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                cartId,
                orderId,
                step,
                storeId,
                pickUpStore,
                mask0,
                null
            )
        }
    }

    /**
     * Rejects null, so callers need a nullSafe wrapper, and writes all five fields in declaration
     * order, including an empty pickUpStore.
     */
    override fun toJson(writer: JsonWriter, value_: CancelAndReOrderOrReOrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("step")
        stringAdapter.toJson(writer, value_.step)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("pickUpStore")
        stringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }
}
