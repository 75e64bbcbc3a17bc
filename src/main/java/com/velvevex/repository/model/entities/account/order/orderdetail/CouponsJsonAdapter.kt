/*
 * Moshi adapter that turns a JSON object with the optional string keys "text" and "code" into
 * Coupons and back. fromJson scans the object's names once and matches each against a fixed
 * options table by index. It builds Coupons from whatever it found, and any key that is absent
 * stays null. toJson writes both names and passes each value, null included, to one shared
 * nullable string adapter.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CouponsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coupons>() {
    /**
     * selectName returns positions in this list, so branches 0 and 1 in fromJson rely on this
     * order, and reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Coupons)") }

    override fun fromJson(reader: JsonReader): Coupons {
        reader.beginObject()
        var text: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    text = nullableStringAdapter.fromJson(reader)

                1 ->
                    code = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Coupons(
            text = text,
            code = code,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Coupons?,
    ) {
        // A null Coupons is rejected instead of being written as JSON null; callers that need null
        // output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
