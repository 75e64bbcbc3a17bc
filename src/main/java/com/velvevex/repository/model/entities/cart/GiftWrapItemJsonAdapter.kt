/*
 * Converts a gift wrap item between a JSON object and a GiftWrapItem. fromJson collects each
 * recognised key into a local variable, skips unknown keys, and builds the item only after the
 * object closes, so orderItemId and status must both be present and non-null. toJson writes all
 * six keys in a fixed order, nulls included. Both directions share the three adapters, which are
 * fetched once from the supplied Moshi.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftWrapItemJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<GiftWrapItem>() {
    /**
     * The order of these names sets the indexes selectName returns below, from 0 for itemId to 5
     * for img, so any insertion or reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemId", "orderItemId", "status", "msg",
        "prdName", "img"
    )

    /**
     * Shared by the four optional text keys itemId, msg, prdName and img.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "itemId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderItemId"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "status"
    )


    public override fun fromJson(reader: JsonReader): GiftWrapItem? {
        var itemId: String? = null
        var orderItemId: String? = null
        var status: Boolean? = null
        var msg: String? = null
        var prdName: String? = null
        var img: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options give -1, and skipping both the name and the value keeps
                    // the reader aligned on the next key. A repeated known key simply overwrites
                    // the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> itemId = nullableStringAdapter.fromJson(reader)

                // An explicit null for a required key fails at once, while an absent key is only
                // caught after the loop.
                1 -> orderItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderItemId", "orderItemId",
                    reader
                )

                2 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status",
                    reader
                )

                3 -> msg = nullableStringAdapter.fromJson(reader)
                4 -> prdName = nullableStringAdapter.fromJson(reader)
                5 -> img = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent orderItemId or status throws missingProperty, so {"orderItemId":"7"} alone
        // fails on status. msg, prdName and img fill message, productName and imgUrl.
        return GiftWrapItem(itemId, orderItemId ?: throw Util.missingProperty(
            "orderItemId", "orderItemId", reader),
            status ?: throw Util.missingProperty("status", "status", reader), msg, prdName, img)
    }

    public override fun toJson(writer: JsonWriter, value_: GiftWrapItem?) {
        // A null value is rejected rather than written as JSON null, so callers needing null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        nullableStringAdapter.toJson(writer, value_.itemId)

        writer.name("orderItemId")
        stringAdapter.toJson(writer, value_.orderItemId)

        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("prdName")
        nullableStringAdapter.toJson(writer, value_.productName)

        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.imgUrl)
        writer.endObject()
    }

    public override fun toString(): String =
        ("GeneratedJsonAdapter(" + "GiftWrapItem" + ")")
}
