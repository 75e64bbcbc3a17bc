/*
 * Converts WidgetContentResponse to and from a JSON object keyed contentIds, banners, products and
 * showcaseProducts. Construction gets one delegate adapter per field from the given Moshi, and
 * both directions pass each field through its delegate. Writing emits the four keys in a fixed
 * order. Reading accepts keys in any order, skips unknown keys and leaves missing fields null.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WidgetContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetContentResponse>() {

    /**
     * selectName returns the position of a matched key in this list, so this order fixes the 0 to
     * 3 branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "contentIds",
        "banners",
        "products",
        "showcaseProducts"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "contentIds"
    )
    private val bannersAdapter = moshi.adapter<List<WidgetBannerContentResponse>>(
        Types.newParameterizedType(
            List::class.java,
            WidgetBannerContentResponse::class.java
        ),
        emptySet(),
        "banners"
    )
    private val productsAdapter = moshi.adapter<List<WidgetProductContentResponse>>(
        Types.newParameterizedType(
            List::class.java,
            WidgetProductContentResponse::class.java
        ),
        emptySet(),
        "products"
    )
    private val showcaseProductsAdapter = moshi.adapter<List<WidgetProductTagResponse>>(
        Types.newParameterizedType(
            List::class.java,
            WidgetProductTagResponse::class.java
        ),
        emptySet(),
        "showcaseProducts"
    )

    override fun toJson(writer: JsonWriter, value: WidgetContentResponse?) {
        // A null response is rejected instead of being written as JSON null, so callers that need
        // null output must wrap this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentIds")
        stringAdapter.toJson(writer, value.contentIds)
        writer.name("banners")
        bannersAdapter.toJson(writer, value.banners)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("showcaseProducts")
        showcaseProductsAdapter.toJson(writer, value.showcaseProducts)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WidgetContentResponse {
        // All four start null, so any key missing from the object yields a null field in the
        // result.
        var bannersNullable: List<WidgetBannerContentResponse>? = null
        var   productsNullable: List<WidgetProductContentResponse>? = null
        var contentIdsNullable: String? = null
        var showcaseProductsNullable: List<WidgetProductTagResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch only reassigns, so a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> contentIdsNullable = stringAdapter
                    .fromJson(reader)
                1 -> bannersNullable = bannersAdapter
                    .fromJson(reader)
                2 -> productsNullable = productsAdapter
                    .fromJson(reader)
                3 -> showcaseProductsNullable = showcaseProductsAdapter
                    .fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, the name and then its whole value, so that the reader
                    // stops at the next key or at the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WidgetContentResponse(
            contentIds = contentIdsNullable,
            banners = bannersNullable,
            products = productsNullable,
            showcaseProducts = showcaseProductsNullable
        )
    }

    /**
     * Capacity 43 is the exact length of the built text: a 21-character prefix, the 21-character
     * type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("WidgetContentResponse").append(')')
    }
}
