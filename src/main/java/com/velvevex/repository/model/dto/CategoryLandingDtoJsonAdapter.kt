/*
 * Converts between CategoryLandingDto and a JSON object with string keys "storeId", "identifier"
 * and "catalogId", all three sharing one String adapter. fromJson reads keys in any order, maps
 * each option index to its local variable and skips unknown keys. It builds the DTO only after
 * endObject has consumed the closing brace. toJson writes the three keys in declaration order and
 * refuses a null DTO.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryLandingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryLandingDto>() {

    /**
     * The order here fixes the indices used by fromJson: storeId is 0, identifier is 1 and
     * catalogId is 2, so reordering also requires changing the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "identifier", "catalogId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "storeId"
    )

    /**
     * 40 is the 21 prefix characters plus the 18 of the type name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CategoryLandingDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryLandingDto {
        var storeId: String? = null
        var identifier: String? = null
        var catalogId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                1 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                2 -> catalogId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("catalogId", "catalogId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and throws here, after the whole
        // object is read, while an explicit JSON null fails as soon as it is read.
        return CategoryLandingDto(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            catalogId = catalogId ?: throw Util.missingProperty("catalogId", "catalogId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryLandingDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("catalogId")
        stringAdapter.toJson(writer, value.catalogId)
        writer.endObject()
    }
}
