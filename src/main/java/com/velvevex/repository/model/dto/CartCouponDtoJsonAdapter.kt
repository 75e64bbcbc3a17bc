package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class CartCouponDtoJsonAdapter(moshi: s) : j<CartCouponDto>() {

    /**
     * Indices 0 and 1 here must match the when branches in fromJson.
     */
    private val options: JsonReader.a = JsonReader.a.a("cid", "storeId")

    private val stringAdapter: j<String> = moshi.a(
        String::class.java, emptySet(),
        "cid"
    )

    /**
     * Capacity 35 is 21 for the prefix, 13 for the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CartCouponDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CartCouponDto {
        var cid: String? = null
        var storeId: String? = null

        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                // A repeated key overwrites the earlier value, and an explicit null fails at once.
                0 -> cid = stringAdapter.fromJson(reader)
                    ?: throw c.b("cid", "cid", reader)
                1 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw c.b("storeId", "storeId", reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        // A key that never appeared leaves its variable null and fails here.
        return CartCouponDto(
            cid = cid ?: throw c.a("cid", "cid", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: q, value: CartCouponDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.r()
    }
}
