/*
 * Converts ListingFiltersResponse to and from JSON. fromJson reads each known key through one of
 * four shared delegates: strings, booleans, integers, and a list that reads each entry as
 * ListingFilterItemsResponse. For each key it reads, it clears that key's bit in a mask. If all
 * eight keys were present the primary constructor builds the result; otherwise the mask goes to
 * the Kotlin default-arguments constructor, found by reflection once and then cached, so absent
 * properties get their defaults. toJson writes all eight properties under the same names in the
 * same order.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingFiltersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingFiltersResponse>() {

    /**
     * Position in this table is the index selectName returns; it matches branches 0 to 7 and the
     * bit 1 shl index that fromJson clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filterKey", "title", "selectionType", "isQuickFilter",
        "iconUrl", "count", "selected", "items"
    )
    /**
     * One delegate serves filterKey, title, selectionType and iconUrl.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filterKey")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isQuickFilter")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    /**
     * Delegate for the items array, built from a parameterized List type so element conversion
     * goes to the ListingFilterItemsResponse adapter.
     */
    private val listAdapter: JsonAdapter<List<ListingFilterItemsResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ListingFilterItemsResponse::class.java),
            emptySet(),
            "items"
        )
    @Volatile private var cachedConstructor: Constructor<ListingFiltersResponse>? = null

    override fun fromJson(reader: JsonReader): ListingFiltersResponse {
        var filterKey: String? = null
        var title: String? = null
        var selectionType: String? = null
        var isQuickFilter: Boolean? = null
        var iconUrl: String? = null
        var count: Int? = null
        var selected: Boolean? = null
        var items: List<ListingFilterItemsResponse>? = null
        // All bits are set at the start; the low eight bits are cleared one per key found, and a
        // key given as explicit null still counts as found.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filterKey = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    selectionType = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    isQuickFilter = booleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    count = integerAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    selected = booleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    items = listAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the synthetic constructor fills in the defaults
        return if (mask == 0xFFFFFF00.toInt()) {
            ListingFiltersResponse(
                filterKey,
                title,
                selectionType,
                isQuickFilter,
                iconUrl,
                count,
                selected,
                items
            )
        } else {
            // Signature is the eight property types, then the Int mask, then the marker type; the
            // list parameter uses the raw List class. Example: JSON holding only filterKey and
            // items gives mask 0xFFFFFF7E, so bits 1 to 6 remain set and those six properties fall
            // back to defaults.
            val localConstructor = cachedConstructor ?: ListingFiltersResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter, which exists only to give this
            // constructor a distinct signature.
            localConstructor.newInstance(
                filterKey,
                title,
                selectionType,
                isQuickFilter,
                iconUrl,
                count,
                selected,
                items,
                mask,
                null
            )
        }
    }

    /**
     * A null root object is rejected; callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ListingFiltersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterKey")
        stringAdapter.toJson(writer, value.filterKey)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("selectionType")
        stringAdapter.toJson(writer, value.selectionType)
        writer.name("isQuickFilter")
        booleanAdapter.toJson(writer, value.isQuickFilter)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("count")
        integerAdapter.toJson(writer, value.count)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("items")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListingFiltersResponse)"
}
