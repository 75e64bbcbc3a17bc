/*
 * Maps EntranceContent to and from a JSON object by handing each of its two members to the adapter
 * Moshi supplies for that member's type. fromJson collects the members in any order into nullable
 * locals. It then checks that both arrived before building the data class. toJson writes them back
 * in a fixed order. The options list and the when branches share indices, so the two must stay in
 * the same order.
 */
package com.velvevex.repository.model.entities.entrance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntranceContentJsonAdapter(moshi: Moshi) : JsonAdapter<EntranceContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mainPageMarketContent", "mainPageStoreContent")

    private val mainPageMarketContentAdapter: JsonAdapter<MainPageMarketContent> =
        moshi.adapter(MainPageMarketContent::class.java, emptySet(), "mainPageMarketContent")

    private val mainPageStoreContentAdapter: JsonAdapter<MainPageStoreContent> =
        moshi.adapter(MainPageStoreContent::class.java, emptySet(), "mainPageStoreContent")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EntranceContent").append(')')
    }

    override fun fromJson(reader: JsonReader): EntranceContent {
        reader.beginObject()
        var mainPageMarketContent: MainPageMarketContent? = null
        var mainPageStoreContent: MainPageStoreContent? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, so
                // {"mainPageMarketContent":A,"mainPageMarketContent":B} keeps B. An explicit JSON
                // null throws here instead of leaving the local unset.
                0 -> mainPageMarketContent = mainPageMarketContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mainPageMarketContent", "mainPageMarketContent", reader)
                1 -> mainPageStoreContent = mainPageStoreContentAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mainPageStoreContent", "mainPageStoreContent", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when both members are absent the error names
        // mainPageMarketContent.
        if (mainPageMarketContent == null) {
            throw Util.missingProperty("mainPageMarketContent", "mainPageMarketContent", reader)
        }
        if (mainPageStoreContent == null) {
            throw Util.missingProperty("mainPageStoreContent", "mainPageStoreContent", reader)
        }
        return EntranceContent(
            mainPageMarketContent = mainPageMarketContent,
            mainPageStoreContent = mainPageStoreContent
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntranceContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainPageMarketContent")
        // Output order is fixed here, whatever order the members had when they were read.
        mainPageMarketContentAdapter.toJson(writer, value_.mainPageMarketContent)
        writer.name("mainPageStoreContent")
        mainPageStoreContentAdapter.toJson(writer, value_.mainPageStoreContent)
        writer.endObject()
    }
}
