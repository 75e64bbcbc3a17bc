/*
 * Reads and writes ShareFavoriteListDto as a flat JSON object of four required string fields named
 * exactly like its properties. While scanning keys, fromJson collects each field into a nullable
 * local, then builds the data class once the object ends, so every field must appear at least
 * once. toJson writes the four keys in a fixed order, whatever order they were read in. A single
 * String adapter serves all four fields.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareFavoriteListDtoJsonAdapter(moshi: Moshi): JsonAdapter<ShareFavoriteListDto>() {

    /**
     * selectName returns the position in this list, from 0 for giftListId to 3 for
     * wishlistmessage, and the when in fromJson depends on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("giftListId", "recipient", "storeId", "wishlistmessage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "giftListId")

    /**
     * Capacity 42 is the length of the text built: 21 characters of prefix, 20 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ShareFavoriteListDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ShareFavoriteListDto {
        reader.beginObject()
        var giftListId: String? = null
        var recipient: String? = null
        var storeId: String? = null
        var wishlistmessage: String? = null
        while (reader.hasNext()) {
            // An unmatched key gives -1, and both its name and its value are skipped, so extra
            // keys in the input do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    giftListId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("giftListId", "giftListId", reader)
                }
                1 -> {
                    recipient = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                }
                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }
                3 -> {
                    wishlistmessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wishlistmessage", "wishlistmessage", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both recipient and storeId are absent the
        // error names recipient.
        return ShareFavoriteListDto(
            giftListId = giftListId ?: throw Util.missingProperty("giftListId", "giftListId", reader),
            recipient = recipient ?: throw Util.missingProperty("recipient", "recipient", reader),
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            wishlistmessage = wishlistmessage ?: throw Util.missingProperty("wishlistmessage", "wishlistmessage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShareFavoriteListDto?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("giftListId")
        stringAdapter.toJson(writer, value.giftListId)
        writer.name("recipient")
        stringAdapter.toJson(writer, value.recipient)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("wishlistmessage")
        stringAdapter.toJson(writer, value.wishlistmessage)
        writer.endObject()
    }
}
