/*
 * Reads and writes CheckTokenValidityEntity as a JSON object with the single key isTokenValid,
 * passing the value to Moshi's Boolean adapter. fromJson skips unknown keys. It throws if the key
 * is absent or its value is JSON null, so a parsed entity always holds a real Boolean. toJson
 * writes that one key back.
 */
package com.velvevex.repository.model.entities.resetpassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckTokenValidityEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckTokenValidityEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isTokenValid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isTokenValid"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CheckTokenValidityEntity)"

    override fun fromJson(reader: JsonReader): CheckTokenValidityEntity {
        var isTokenValid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the key repeats, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once, before the missing-key check that runs
                    // after the object closes.
                    isTokenValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTokenValid", "isTokenValid", reader
                    )
                }
            }
        }
        reader.endObject()
        // isTokenValid is still null here only when the key never appeared, which raises a
        // missing-property error.
        return CheckTokenValidityEntity(
            isTokenValid = isTokenValid ?: throw Util.missingProperty(
                "isTokenValid",
                "isTokenValid", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckTokenValidityEntity?) {
        if (value == null) {
            // A null entity is rejected; callers must wrap the adapter with nullSafe to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isTokenValid")
        booleanAdapter.toJson(writer, value.isTokenValid)
        writer.endObject()
    }
}
