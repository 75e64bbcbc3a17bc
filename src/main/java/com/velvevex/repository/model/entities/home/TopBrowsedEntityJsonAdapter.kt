/*
 * Moshi adapter for TopBrowsedEntity using the keys "ttl" and "products". fromJson scans the
 * object once, routes each known key to its adapter by its index in options, and discards unknown
 * keys along with their values. title is optional: a missing key and a JSON null both yield null,
 * with no error. products is required and throws when it is null or absent. toJson writes "ttl"
 * and then "products".
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopBrowsedEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopBrowsedEntity>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("ttl", "products")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val listOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemEntity::class.java),
            emptySet(), "products")

    /**
     * 38 characters: 21 for the prefix, 16 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TopBrowsedEntity").append(')')
        /* Generic toString() for 'JsonClass' */
    }

    override fun fromJson(reader: JsonReader): TopBrowsedEntity {
        var title: String? = null
        var products: List<ProductItemEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike for products, because title is declared
                // String? in TopBrowsedEntity.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    products = listOfProductItemEntityAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only products can fail at this point; title is passed through even if "ttl" never
        // appeared.
        var result = TopBrowsedEntity(
            title = title,
            products = products ?:
                    throw Util.missingProperty("products", "products", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TopBrowsedEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("products")
        listOfProductItemEntityAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
