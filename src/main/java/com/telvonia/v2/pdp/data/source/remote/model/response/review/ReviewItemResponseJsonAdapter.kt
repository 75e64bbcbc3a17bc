/*
 * Converts between JSON and ReviewItemResponse with Moshi. fromJson matches each key to an index
 * in options, decodes known values through a shared String or Integer adapter, skips unknown keys,
 * and leaves missing ones null; since no field is required or defaulted, it always calls the
 * constructor directly. toJson writes all six fields under their JSON key names.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewItemResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "title",
            "comment",
            "rate",
            "date",
        )

    /**
     * One String adapter is reused for id, name, title, comment and date.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Boxed Integer so a JSON null rate decodes to null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "rating",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ReviewItemResponse)"

    override fun fromJson(reader: JsonReader): ReviewItemResponse {
        var id: String? = null
        var reviewerName: String? = null
        var title: String? = null
        var comment: String? = null
        var rating: Int? = null
        var reviewDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays.
                    reader.skipValue()
                }

                // A key repeated in the object overwrites the earlier value, so the last one wins.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> reviewerName = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> comment = stringAdapter.fromJson(reader)
                4 -> rating = integerAdapter.fromJson(reader)
                5 -> reviewDate = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReviewItemResponse(
            id = id,
            reviewerName = reviewerName,
            title = title,
            comment = comment,
            rating = rating,
            reviewDate = reviewDate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReviewItemResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.reviewerName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        // rating is written back under rate, and reviewerName under name, matching what fromJson
        // reads.
        writer.name("rate")
        integerAdapter.toJson(writer, value_.rating)
        writer.name("date")
        stringAdapter.toJson(writer, value_.reviewDate)
        writer.endObject()
    }
}
