/*
 * Turns a JSON object into a TownSelectItem and back with Moshi, and all four fields are required
 * non-null strings. fromJson reads the object's names once, matches each against options, and
 * keeps each value in a local. Only after the object closes does it check that all four were seen,
 * and then it builds the item. toJson writes the same four names in a fixed order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TownSelectItemJsonAdapter(moshi: Moshi) : JsonAdapter<TownSelectItem>() {

    /**
     * The order here sets the index that selectName returns: townName 0, catalogId 1, storeId 2,
     * storeName 3. Reordering it means reordering the when branches below to match.
     */
    val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("townName", "catalogId", "storeId", "storeName")
    /**
     * One String adapter serves all four fields, for both reading and writing.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "townName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TownSelectItem" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TownSelectItem {
        reader.beginObject()
        var townName: String? = null
        var catalogId: String? = null
        var storeId: String? = null
        var storeName: String? = null
        while (reader.hasNext()) {
            // A name not in options yields -1 and is left unread, so both the name and its value
            // are skipped. A key that appears twice is overwritten by its later value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here fails at once with unexpectedNull, rather than reaching the
                    // missing-property checks after endObject.
                    townName = stringAdapter.fromJson(reader)
                    if (townName == null) {
                        throw Util.unexpectedNull("townName", "townName", reader)
                    }
                }
                1 -> {
                    catalogId = stringAdapter.fromJson(reader)
                    if (catalogId == null) {
                        throw Util.unexpectedNull("catalogId", "catalogId", reader)
                    }
                }
                2 -> {
                    storeId = stringAdapter.fromJson(reader)
                    if (storeId == null) {
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                    }
                }
                3 -> {
                    storeName = stringAdapter.fromJson(reader)
                    if (storeName == null) {
                        throw Util.unexpectedNull("storeName", "storeName", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, in field order. For an object lacking both
        // catalogId and storeName, the error names catalogId, because that is the first check to
        // fail.
        if (townName == null) {
            throw Util.missingProperty("townName", "townName", reader)
        }
        if (catalogId == null) {
            throw Util.missingProperty("catalogId", "catalogId", reader)
        }
        if (storeId == null) {
            throw Util.missingProperty("storeId", "storeId", reader)
        }
        if (storeName == null) {
            throw Util.missingProperty("storeName", "storeName", reader)
        }
        return TownSelectItem(
            townName,
            catalogId,
            storeId,
            storeName)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TownSelectItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("townName")
        stringAdapter.toJson(writer, value.townName)
        writer.name("catalogId")
        stringAdapter.toJson(writer, value.catalogId)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("storeName")
        stringAdapter.toJson(writer, value.storeName)
        writer.endObject()
    }
}
