/*
 * Converts UpdateGiftWrapDto to and from JSON, where the message property travels under the key
 * msg while orderItems and storeId keep their own names. Two adapters are taken from Moshi at
 * construction: one for single strings, used for message and storeId, and one for a list of
 * strings. fromJson matches keys through the options order msg, orderItems, storeId, and toJson
 * writes them in that same order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateGiftWrapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateGiftWrapDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("msg", "orderItems", "storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "message"
    )

    /**
     * The list type is built at run time because List<String> loses its element type to erasure; a
     * plain List::class.java lookup would not tie the items to String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "orderItems"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UpdateGiftWrapDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateGiftWrapDto {
        var message: String? = null
        var orderItems: List<String>? = null
        var storeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // The error helpers take the Kotlin property name first and the JSON key second,
                // so a null msg is reported as message with key msg.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "msg", reader
                )
                1 -> orderItems = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderItems", "orderItems", reader
                )
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId", "storeId", reader
                )

            }
        }
        reader.endObject()

        return UpdateGiftWrapDto(
            message = message ?: throw Util.missingProperty("message", "msg", reader),
            orderItems = orderItems ?: throw Util.missingProperty("orderItems", "orderItems", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateGiftWrapDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, so the output uses msg and can be read back by
        // fromJson unchanged.
        writer.beginObject()
        writer.name("msg")
        stringAdapter.toJson(writer, value.message)
        writer.name("orderItems")
        listOfStringAdapter.toJson(writer, value.orderItems)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
