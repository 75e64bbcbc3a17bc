package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.a.n.a
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class UpdateGiftWrapDtoJsonAdapter(moshi: s) : j<UpdateGiftWrapDto>() {

    /**
     * These are JSON keys, so msg appears here instead of message. Their order must match the
     * branch indices below.
     */
    private val options: JsonReader.a = JsonReader.a.a("msg", "orderItems", "storeId")

    private val stringAdapter: j<String> = moshi.a(
        String::class.java, emptySet(), "message"
    )

    private val listOfStringAdapter: j<List<String>> = moshi.a(
        a.a(List::class.java, String::class.java), emptySet(), "orderItems"
    )

    /**
     * 39 is 21 for the prefix, 17 for UpdateGiftWrapDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UpdateGiftWrapDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateGiftWrapDto {
        var message: String? = null
        var orderItems: List<String>? = null
        var storeId: String? = null

        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> { reader.B(); reader.C() }
                // Errors pass the property name first and the JSON key second, so a null msg is
                // reported under both names.
                0 -> message = stringAdapter.fromJson(reader) ?: throw c.b(
                    "message", "msg", reader
                )
                1 -> orderItems = listOfStringAdapter.fromJson(reader) ?: throw c.b(
                    "orderItems", "orderItems", reader
                )
                2 -> storeId = stringAdapter.fromJson(reader) ?: throw c.b(
                    "storeId", "storeId", reader
                )

            }
        }
        reader.q()

        // An absent key throws here, but an empty orderItems list is accepted.
        return UpdateGiftWrapDto(
            message = message ?: throw c.a("message", "msg", reader),
            orderItems = orderItems ?: throw c.a("orderItems", "orderItems", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: q, value: UpdateGiftWrapDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("msg")
        stringAdapter.toJson(writer, value.message)
        writer.b("orderItems")
        listOfStringAdapter.toJson(writer, value.orderItems)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.r()
    }
}
