/*
 * Converts PopularSuggestionResponse to and from a JSON object with a title string and two arrays.
 * fromJson reads keys in any order. It passes each array to a list adapter built from Moshi for
 * its element type, so element parsing lives in those element types' adapters. A three-bit mask
 * records which keys appeared. If all three appeared, the plain constructor runs; otherwise a
 * reflectively found defaults constructor fills the rest. toJson emits title, items and products
 * in that order through the same adapters.
 */
package com.telvonia.v2.search.data.source.remote.model.response.suggestion

import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetProductContentResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PopularSuggestionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopularSuggestionResponse>() {
    /**
     * The positions 0, 1 and 2 here are the when cases and mask bits below, so the three must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "items", "products")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * List parameterized by the item type, so Moshi resolves an element adapter for
     * PopularSuggestionItemResponse, and a JSON null yields a null list.
     */
    private val nullableListOfPopularSuggestionItemResponseAdapter:
            JsonAdapter<List<PopularSuggestionItemResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PopularSuggestionItemResponse::class.java), emptySet(), "items")

    /**
     * Elements are handed to whatever adapter Moshi provides for WidgetProductContentResponse, so
     * any failure there surfaces from this fromJson.
     */
    private val nullableListOfWidgetProductContentResponseAdapter:
            JsonAdapter<List<WidgetProductContentResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WidgetProductContentResponse::class.java), emptySet(), "products")

    /**
     * This holds the synthetic constructor after its first lookup, which spares later partial
     * objects the reflection cost. Concurrent first calls resolve the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<PopularSuggestionResponse>? = null

    override fun fromJson(reader: JsonReader): PopularSuggestionResponse {
        reader.beginObject()
        var title: String? = null
        var items: List<PopularSuggestionItemResponse>? = null
        var products: List<WidgetProductContentResponse>? = null
        // Starts with every bit set. Clearing bit 0, 1 or 2 marks title, items or products as
        // supplied, and a repeated key just overwrites the value.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    items = this.nullableListOfPopularSuggestionItemResponseAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    products =
                            this.nullableListOfWidgetProductContentResponseAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // With all three keys seen, the mask is 0xfffffff8. For example, title and items alone
        // leave 0xfffffffb, so products falls back to its default.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PopularSuggestionResponse(
                title = title,
                items = items,
                products = products,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PopularSuggestionResponse> = this.cachedConstructor
                    ?: PopularSuggestionResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.cachedConstructor = it }
            // The argument order matches the getDeclaredConstructor signature: three properties,
            // then the int mask, then null for the marker parameter.
            return localConstructor.newInstance(
                title,
                items,
                products,
                mask,
                null)
        }
    }

    /**
     * A null response throws; callers needing null output must wrap the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PopularSuggestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("items")
        this.nullableListOfPopularSuggestionItemResponseAdapter.toJson(writer, value_.items)
        writer.name("products")
        this.nullableListOfWidgetProductContentResponseAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of the resulting text.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("PopularSuggestionResponse")
            append(')')
        }
}
