/*
 * Converts TimeSlotDto to and from a JSON object with the keys storeId and pickUp. fromJson
 * matches keys to indices in options and skips unknown keys. It rejects an explicit null for
 * either key as soon as it is read, and it rejects a missing key once the object has closed.
 * Neither field has a default, so the primary constructor is always used. toJson writes both keys
 * in declaration order.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeSlotDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeSlotDto>() {
    /**
     * Index 0 maps to storeId and index 1 maps to pickUp in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "pickUp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "storeId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "pickUp")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("TimeSlotDto").append(')') }

    public override fun fromJson(reader: JsonReader): TimeSlotDto {
        var storeId: String? = null
        // A nullable Boolean lets an absent key stay null, so it can be told apart from a real
        // false.
        var pickUp: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                1 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    pickUp = booleanAdapter.fromJson(reader)
                    if (pickUp == null) {
                        throw Util.unexpectedNull("pickUp", "pickUp", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Either missing key throws a data exception naming the property instead of building a
        // partial object.
        return TimeSlotDto(
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId",
                        reader),
                pickUp = pickUp ?: throw Util.missingProperty("pickUp", "pickUp", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimeSlotDto?) {
        if (value_ == null) {
            // Only a non-null value can be written; callers that need a JSON null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("pickUp")
        booleanAdapter.toJson(writer, value_.pickUp)
        writer.endObject()
    }
}
