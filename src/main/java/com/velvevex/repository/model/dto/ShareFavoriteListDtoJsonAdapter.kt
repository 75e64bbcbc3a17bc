package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

class ShareFavoriteListDtoJsonAdapter(moshi: s): j<ShareFavoriteListDto>() {

    /**
     * Indices 0 to 3 must match the when branches. The JSON key wishlistmessage stays all
     * lowercase.
     */
    private val options: JsonReader.a = JsonReader.a.a("giftListId", "recipient", "storeId", "wishlistmessage")
    /**
     * This single adapter serves all four fields, since each is a non-null String.
     */
    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "giftListId")

    /**
     * 42 is 21 for the prefix, 20 for ShareFavoriteListDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShareFavoriteListDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareFavoriteListDto {
        reader.b()
        var giftListId: String? = null
        var recipient: String? = null
        var storeId: String? = null
        var wishlistmessage: String? = null
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> {
                    // A key outside options lands in this branch, which does not fail the parse.
                    reader.B()
                    reader.C()
                }
                0 -> {
                    giftListId = stringAdapter.fromJson(reader)
                        ?: throw c.b("giftListId", "giftListId", reader)
                }
                1 -> {
                    recipient = stringAdapter.fromJson(reader)
                        ?: throw c.b("recipient", "recipient", reader)
                }
                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw c.b("storeId", "storeId", reader)
                }
                3 -> {
                    wishlistmessage = stringAdapter.fromJson(reader)
                        ?: throw c.b("wishlistmessage", "wishlistmessage", reader)
                }
            }
        }
        reader.q()
        // A field never seen in the object throws here with its name. Fields that were seen are
        // already non-null.
        return ShareFavoriteListDto(
            giftListId = giftListId ?: throw c.a("giftListId", "giftListId", reader),
            recipient = recipient ?: throw c.a("recipient", "recipient", reader),
            storeId = storeId ?: throw c.a("storeId", "storeId", reader),
            wishlistmessage = wishlistmessage ?: throw c.a("wishlistmessage", "wishlistmessage", reader)
        )
    }

    /**
     * A null value throws rather than writing a JSON null, so callers needing null must wrap the
     * adapter.
     */
    override fun toJson(writer: q, value: ShareFavoriteListDto?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.b()
        writer.b("giftListId")
        stringAdapter.toJson(writer, value.giftListId)
        writer.b("recipient")
        stringAdapter.toJson(writer, value.recipient)
        writer.b("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.b("wishlistmessage")
        stringAdapter.toJson(writer, value.wishlistmessage)
        writer.r()
    }
}
