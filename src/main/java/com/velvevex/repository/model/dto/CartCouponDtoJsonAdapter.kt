/*
 * Converts between a JSON object with string fields "cid" and "storeId" and a CartCouponDto, in
 * both directions, through one shared String adapter. Reading matches each key against the
 * prepared options and skips unknown keys. It rejects a JSON null or an absent key for either
 * field. Writing emits both keys in a fixed order and refuses a null DTO.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartCouponDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartCouponDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cid", "storeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "cid"
    )

    /**
     * Capacity 35 is the exact length of the result: 21 characters of prefix, 13 of the type name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CartCouponDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CartCouponDto {
        var cid: String? = null
        var storeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)
                1 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartCouponDto(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartCouponDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
