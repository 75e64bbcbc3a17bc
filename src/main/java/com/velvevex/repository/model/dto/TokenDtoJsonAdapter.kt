/*
 * Converts TokenDto to and from a JSON object with a single key, token. fromJson skips every other
 * key and throws if token is null or absent, so the result always holds a non-null string. toJson
 * rejects a null DTO and writes the one key.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenDto>() {
    /**
     * Index 0 is the only recognised name, and every other key falls to the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("TokenDto").append(')') }

    public override fun fromJson(reader: JsonReader): TokenDto {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If the object had no token key, this throws after endObject, which means a well-formed
        // but incomplete object still fails.
        return TokenDto(
                token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TokenDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
