package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class AddItemsToCartSapDtoJsonAdapter(moshi: s) : j<AddItemsToCartSapDto>() {
    /**
     * Key order sets the indexes 0 to 4 in fromJson; reordering keys requires reordering the
     * branches.
     */
    private val options: JsonReader.a = JsonReader.a.a("code", "qty", "storeId", "cartId", "uom")
    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "code")

    /**
     * Capacity 42 equals 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddItemsToCartSapDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddItemsToCartSapDto {
        var code: String? = null
        var qty: String? = null
        var storeId: String? = null
        var cartId: String? = null
        var uom: String? = null
        reader.b()
        loop@ while (reader.r()) {
            when (reader.a(options)) {
                // An explicit JSON null throws here, before the object is finished; a repeated key
                // keeps its last value.
                0 -> code = stringAdapter.fromJson(reader) ?: throw c.b("code", "code",
                    reader)
                1 -> qty = stringAdapter.fromJson(reader) ?: throw c.b("qty", "qty",
                    reader)
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw c.b("storeId", "storeId",
                    reader)
                3 -> cartId = stringAdapter.fromJson(reader) ?: throw c.b("cartId", "cartId",
                    reader)
                4 -> uom = stringAdapter.fromJson(reader) ?: throw c.b("uom", "uom",
                    reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        // Any of the five keys missing from the object throws here, only after the whole object
        // has been read.
        return AddItemsToCartSapDto(
            code = code ?: throw c.a("code", "code", reader),
            qty = qty ?: throw c.a("qty", "qty", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader),
            cartId = cartId ?: throw c.a("cartId", "cartId", reader),
            uom = uom ?: throw c.a("uom", "uom", reader)
        )
    }

    override fun toJson(writer: q, value: AddItemsToCartSapDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all five keys, in the same order as options.
        writer.b()
        writer.b("code")
        stringAdapter.toJson(writer, value.code)
        writer.b("qty")
        stringAdapter.toJson(writer, value.qty)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.b("cartId")
        stringAdapter.toJson(writer, value.cartId)
        writer.b("uom")
        stringAdapter.toJson(writer, value.uom)
        writer.r()
    }
}
