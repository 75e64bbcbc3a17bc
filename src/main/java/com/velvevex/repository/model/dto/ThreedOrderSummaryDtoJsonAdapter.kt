/*
 * Reads and writes ThreedOrderSummaryDto as a JSON object with the keys storeId, orderId and
 * pickUpStore. fromJson walks the object, matches each key to an index in options, skips unknown
 * keys and records in mask0 whether pickUpStore appeared. If it did, the primary constructor is
 * called directly. If it did not, the defaults constructor is looked up by reflection once, cached
 * in constructorRef, and given the mask so that it fills pickUpStore from its declared default.
 * toJson always writes all three keys in a fixed order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreedOrderSummaryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThreedOrderSummaryDto>() {
    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 depend on this
     * order, and reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "orderId",
            "pickUpStore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pickUpStore")

    /**
     * Volatile lets a constructor cached by one thread be seen by others; if two threads race,
     * both perform the same lookup and store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<ThreedOrderSummaryDto>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ThreedOrderSummaryDto").append(')') }

    public override fun fromJson(reader: JsonReader): ThreedOrderSummaryDto {
        var storeId: String? = null
        var orderId: String? = null
        var pickUpStore: String? = null
        // Bit 2 (value 4) stands for pickUpStore, and a cleared bit means the key was present: -1
        // and 0xfffffffb gives -5, which is the value tested after the loop.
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
                    // A JSON null for a required key fails here, at the reader's current path,
                    // instead of being left for the missing-key check.
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    orderId = stringAdapter.fromJson(reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId", reader)
                    }
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so null overrides any default
                    // rather than counting as absent.
                    pickUpStore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This equality holds only if pickUpStore was read; otherwise mask0 stays -1 and
        // construction goes through the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ThreedOrderSummaryDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                    pickUpStore = pickUpStore)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ThreedOrderSummaryDto> =
            this.constructorRef ?: ThreedOrderSummaryDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and mask0 with bit 2 still set tells the
        // constructor to use the default for pickUpStore; a missing storeId or orderId throws
        // before the call.
        return localConstructor.newInstance(
            storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            pickUpStore,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ThreedOrderSummaryDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("orderId")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }
}
