/*
 * Converts an AllModulesSapDto to and from a JSON object whose only field is the string storeId.
 * fromJson matches each name against a one-entry option table, keeps the storeId value and skips
 * every other name. toJson always writes that single field. Reading fails when storeId is an
 * explicit null or never appears, and writing fails on a null object.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllModulesSapDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AllModulesSapDto>() {
    /**
     * selectName returns 0 for "storeId" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")

     private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
             emptySet(), "storeId")

    override fun toString(): String = buildString (38) {
        append("GeneratedJsonAdapter").append('(').append("AllModulesSapDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AllModulesSapDto {
        var storeId_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null here throws at once instead of being stored; if the key repeats, the
              // later value replaces the earlier one.
              0 -> storeId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                      "storeId", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
        }
        reader.endObject()
        // If no storeId name was read, storeId_ is still null, so the missing-property error is
        // raised after the whole object has been consumed.
        return AllModulesSapDto(
            storeId = storeId_ ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: AllModulesSapDto?) {
        if (dto == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, dto.storeId)
        writer.endObject()
    }
}
