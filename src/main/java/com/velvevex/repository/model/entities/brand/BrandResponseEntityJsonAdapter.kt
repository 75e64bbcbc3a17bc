/*
 * Converts between JSON objects and BrandResponseEntity with Moshi, reading and writing the keys
 * content, banners and brands. The constructor builds one adapter per field type from the supplied
 * Moshi instance, and fromJson and toJson hand each value to them. fromJson gathers the three
 * values into nullable locals while scanning the object and builds the entity only after the
 * closing brace, so the key order in the input does not matter.
 */
package com.velvevex.repository.model.entities.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BrandResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrandResponseEntity>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns match content, banners and brands in the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "banners", "brands")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "content")

    private val listOfBannerEntityAdapter: JsonAdapter<List<BannerEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, BannerEntity::class.java), setOf(), "banners")

    private val listOfBrandEntityAdapter: JsonAdapter<List<BrandEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrandEntity::class.java), setOf(), "brands")

    override fun fromJson(reader: JsonReader): BrandResponseEntity {
        var content: String? = null
        var banners: List<BannerEntity>? = null
        var brands: List<BrandEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null under any of the three keys throws at once, since none of
                // the fields is nullable; a repeated key overwrites the earlier value.
                0 -> content = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader))
                1 -> banners = (listOfBannerEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners", "banners", reader))
                2 -> brands = (listOfBrandEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws a
        // missing-property error naming that key.
        return BrandResponseEntity(content ?: throw Util.missingProperty("content", "content", reader), banners ?: throw Util.missingProperty("banners", "banners", reader), brands ?: throw Util.missingProperty("brands", "brands", reader))
    }

    override fun toJson(writer: JsonWriter, value: BrandResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("banners")
        listOfBannerEntityAdapter.toJson(writer, value.banners)
        writer.name("brands")
        listOfBrandEntityAdapter.toJson(writer, value.brands)
        writer.endObject()
    }

    /**
     * Capacity 41 is exactly the length of the result: 21 characters of prefix, 19 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(").append("BrandResponseEntity").append(')')
    }.toString()
}
