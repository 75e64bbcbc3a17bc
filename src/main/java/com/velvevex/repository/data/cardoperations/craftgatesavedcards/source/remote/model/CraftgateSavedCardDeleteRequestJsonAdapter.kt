/*
 * Reads and writes the delete request as a JSON object with a single cardToken key. fromJson walks
 * the object's keys, keeps the last cardToken value seen and skips any other key. toJson writes
 * only that key.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [CraftgateSavedCardDeleteRequest].
 *
 * @see CraftgateSavedCardDeleteRequest
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "DEPRECATION", "JsonAdapterAnnotationOnUnsupportedType", "FunctionName",
    "ConstPropertyName", "ClassName", "DEPRECATION_ERROR", "EmptyRange", "LocalVariableName")
public class CraftgateSavedCardDeleteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CraftgateSavedCardDeleteRequest>() {
    /**
     * selectName below returns 0 for cardToken and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardToken")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardToken")

    public override fun fromJson(reader: JsonReader): CraftgateSavedCardDeleteRequest {
        var cardToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws rather than leaving the local null, because the property
                // is non-null.
                0 -> cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken",
                        "cardToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CraftgateSavedCardDeleteRequest(
          cardToken = cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: CraftgateSavedCardDeleteRequest?) {
        if (value == null) {
            // Null input is rejected; wrap this adapter with nullSafe() where a null request must
            // be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardToken")
        stringAdapter.toJson(writer, value.cardToken)
        writer.endObject()
    }

    /**
     * 53 is the exact length: 21 characters for "GeneratedJsonAdapter(", 31 for the class name and
     * one for the closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CraftgateSavedCardDeleteRequest").append(')')
    }
}
