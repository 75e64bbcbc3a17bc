/*
 * Converts SearchResultItemEntity to and from JSON by hand, mapping the JSON key searchingItemName
 * to actionUrl and categoryName to id. fromJson walks the object's keys and fills two locals
 * through one shared String adapter, rejecting a JSON null as soon as it is read. A missing key
 * fails only after the object is closed, when the entity is built. toJson writes both keys in a
 * fixed order.
 */
package com.velvevex.repository.model.entities.search

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultItemEntity>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 for searchingItemName and 1 for
     * categoryName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("searchingItemName", "categoryName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "actionUrl")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SearchResultItemEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResultItemEntity {
        reader.beginObject()
        var actionUrl: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl",
                    "searchingItemName", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "categoryName", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty here.
        return SearchResultItemEntity(
            actionUrl = actionUrl ?: throw Util.missingProperty("actionUrl", "searchingItemName", reader),
            id = id ?: throw Util.missingProperty("id", "categoryName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, entity: SearchResultItemEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchingItemName")
        stringAdapter.toJson(writer, entity.actionUrl)
        writer.name("categoryName")
        stringAdapter.toJson(writer, entity.id)
        writer.endObject()
    }
}
