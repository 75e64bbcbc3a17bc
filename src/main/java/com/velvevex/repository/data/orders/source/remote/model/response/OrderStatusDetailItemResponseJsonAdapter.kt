/*
 * Reads and writes OrderStatusDetailItemResponse as a JSON object with the keys
 * statusBarPercentage, statusDescription and statusInfoForColour. fromJson copies each known key
 * into a local and records which keys it saw in a bit mask. If every key was seen, it calls the
 * primary constructor. Otherwise it calls a default-argument constructor, found by reflection once
 * and then cached. toJson writes all three keys back in the same order, using the same value
 * adapters.
 */
package com.velvevex.repository.data.orders.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusDetailItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusDetailItemResponse>() {
    /**
     * The order of these keys fixes the indexes that selectName returns below (0, 1 and 2), and
     * those indexes are also the bit positions in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusBarPercentage",
            "statusDescription",
            "statusInfoForColour",
    )

    private val statusBarPercentageAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
            emptySet(),
            "statusBarPercentage",
    )

    /**
     * Used for both String properties: fromJson and toJson use it for statusInfoForColour as well
     * as statusDescription.
     */
    private val statusDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
            emptySet(),
            "statusDescription",
    )

    /**
     * Filled in when the first object that lacks a key is read; if threads race here, each just
     * repeats the lookup.
     */
    @Volatile
    private var constructor: Constructor<OrderStatusDetailItemResponse>? = null

    override fun fromJson(reader: JsonReader): OrderStatusDetailItemResponse {
        var statusBarPercentage: Double? = null
        var statusDescription: String? = null
        var statusInfoForColour: String? = null
        reader.beginObject()
        // All bits set means every property still takes its default. Each key found clears its own
        // bit, and a repeated key just overwrites the local value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusBarPercentage = statusBarPercentageAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    statusDescription = statusDescriptionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    statusInfoForColour = statusDescriptionAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unrecognised keys, for which selectName gives -1, are skipped together with
                    // their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has only the low three bits clear, which means all three keys appeared. For
        // example, if only statusDescription is present, mask ends as 0xfffffffd, and the set bits
        // 0 and 2 make the default constructor use the declared defaults for statusBarPercentage
        // and statusInfoForColour.
        return if (mask == 0xfffffff8.toInt()) {
            OrderStatusDetailItemResponse(
                        statusBarPercentage = statusBarPercentage,
                        statusDescription = statusDescription,
                        statusInfoForColour = statusInfoForColour,
                    )
        } else {
            val localConstructor: Constructor<OrderStatusDetailItemResponse> = this.constructor ?:
            OrderStatusDetailItemResponse::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructor = it }
            localConstructor.newInstance(
                        statusBarPercentage,
                        statusDescription,
                        statusInfoForColour,
                        mask,
                        null,
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusDetailItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusBarPercentage")
        statusBarPercentageAdapter.toJson(writer, value.statusBarPercentage)
        writer.name("statusDescription")
        statusDescriptionAdapter.toJson(writer, value.statusDescription)
        writer.name("statusInfoForColour")
        statusDescriptionAdapter.toJson(writer, value.statusInfoForColour)
        writer.endObject()
    }

    /**
     * 51 is the exact length of the result: 21 characters of prefix, 29 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
        append("OrderStatusDetailItemResponse")
        append(')')
    }
}
