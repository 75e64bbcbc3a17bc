/*
 * Reads and writes CitiesLocation as a JSON object with a single locations key, and hands the list
 * itself to a Moshi adapter for List<Location>. Unknown keys are skipped, and locations is null
 * when the key is absent or explicitly null.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class CitiesLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiesLocation>() {

    private val options = JsonReader.Options.of(
        "locations"
    )

    private val nullableListOfLocationAdapter = moshi.adapter<List<Location>?>(
        Types.newParameterizedType(List::class.java, Location::class.java),
        emptySet(),
        "locations"
    )

    override fun fromJson(reader: JsonReader): CitiesLocation? {
        var locations: List<Location>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> locations = nullableListOfLocationAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CitiesLocation(
            locations = locations
        )
    }

    override fun toJson(writer: JsonWriter, value_: CitiesLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        nullableListOfLocationAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(CitiesLocation)")
    }
}
