/*
 * Converts `ReviewCriteriaResponse` to and from JSON using its single key. Unlike the request
 * adapter, this one never throws for a missing or null value, so both cases produce a null field.
 * Unknown keys are skipped.
 */
package com.telvonia.v2.productreview.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    names = [
        "DEPRECATION",
        "unused",
        "ArrayInDataClass",
        "RedundantVisibilityModifier",
        "UNCHECKED_CAST",
        "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
    ]
)
public class ReviewCriteriaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewCriteriaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reviewPublishCriteria")

    /**
     * Typed as `String?`, so a JSON null is passed through rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reviewPublishCriteria"
    )

    override fun fromJson(reader: JsonReader): ReviewCriteriaResponse {
        var reviewPublishCriteria: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null is stored as is, and if the key appears twice the later value wins.
                0 -> reviewPublishCriteria =
                    stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key is absent, the field is simply null; for example, `{}` gives
        // `ReviewCriteriaResponse(null)`.
        return ReviewCriteriaResponse(
            reviewPublishCriteria = reviewPublishCriteria
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewCriteriaResponse?) {
        // Only the wrapper object must be non-null, while a null `reviewPublishCriteria` is
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reviewPublishCriteria")
        stringAdapter.toJson(writer, value_.reviewPublishCriteria)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReviewCriteriaResponse)"
}
