/*
 * Converts RMADetail to and from a JSON object with two required string keys, and both share one
 * non-null String adapter from the Moshi instance. fromJson scans the keys into nullable locals
 * and checks them when it builds the result. toJson writes both keys in a fixed order and rejects
 * a null item.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RMADetailJsonAdapter(moshi: Moshi) : JsonAdapter<RMADetail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("rmaCode", "rmaCodeText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rmaCode")

    override fun toString(): String = "GeneratedJsonAdapter(RMADetail)"

    override fun fromJson(reader: JsonReader): RMADetail {
        var rmaCode: String? = null
        var rmaCodeText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null value fails here through Util.unexpectedNull instead of waiting
                    // for the absent-key check after the loop.
                    rmaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmaCode",
                            "rmaCode", reader)
                }
                1 -> {
                    rmaCodeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rmaCodeText", "rmaCodeText", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside options are dropped together with any nested value, so extra
                    // keys do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is detected here; for example, {"rmaCode":"X"} arrives with rmaCodeText
        // still null and throws through Util.missingProperty.
        return RMADetail(
                rmaCode = rmaCode ?: throw Util.missingProperty("rmaCode", "rmaCode", reader),
                rmaCodeText = rmaCodeText ?: throw Util.missingProperty("rmaCodeText",
                        "rmaCodeText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RMADetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rmaCode")
        stringAdapter.toJson(writer, value_.rmaCode)
        writer.name("rmaCodeText")
        stringAdapter.toJson(writer, value_.rmaCodeText)
        writer.endObject()
    }
}
