package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class DeleteFavoriteItemDtoJsonAdapter(moshi: s) : j<DeleteFavoriteItemDto>() {

    /**
     * The when branches 0, 1 and 2 depend on this exact name order.
     */
    private val options: JsonReader.a =
        JsonReader.a.a("id", "itemId", "storeId")

    private val stringAdapter: j<String> = moshi.a(
        String::class.java, emptySet(),
        "id"
    )

    /**
     * Capacity 43 is 21 for the prefix, 21 for the name and 1 for the bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteFavoriteItemDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteFavoriteItemDto {
        var id: String? = null
        var itemId: String? = null
        var storeId: String? = null

        reader.b()
        while (reader.r()) {
            when (reader.a(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw c.b("id", "id", reader)
                1 -> itemId = stringAdapter.fromJson(reader)
                    ?: throw c.b("itemId", "itemId", reader)
                2 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw c.b("storeId", "storeId", reader)
                -1 -> {
                    reader.B()
                    reader.C()
                }
            }
        }
        reader.q()
        // Absent keys are still null here and throw, while null values already threw in the loop.
        return DeleteFavoriteItemDto(
            id = id ?: throw c.a("id", "id", reader),
            itemId = itemId ?: throw c.a("itemId", "itemId", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: q, value: DeleteFavoriteItemDto?) {
        // A null value is rejected rather than written out.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("id")
        stringAdapter.toJson(writer, value.id)
        writer.b("itemId")
        stringAdapter.toJson(writer, value.itemId)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.r()
    }
}
