/*
 * Converts PromoInfoEntity to and from a JSON object with the keys "sDesc" and "lDesc". fromJson
 * walks the object once, matches each key by its index in options, keeps the string values, and
 * skips unknown keys. Once the object closes, both values must be present or reading fails. toJson
 * writes both keys in a fixed order, using the same String adapter that reading uses.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "IGNORABLE_CAST", "UncheckedCast", "PublicApiImplicitType",
    "RemoveExplicitSuperQualifier"
)
class PromoInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PromoInfoEntity>() {

    /**
     * Index 0 is "sDesc" and index 1 is "lDesc". These indices are the branch numbers in fromJson,
     * so reordering the strings would swap which property gets which value.
     */
    val options: JsonReader.Options = JsonReader.Options.of("sDesc", "lDesc")

    /**
     * A single String adapter serves both properties. The third argument only names a property
     * when the adapter is requested.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shortDescription")

    override fun toString(): String = "GeneratedJsonAdapter(PromoInfoEntity)"

    override fun fromJson(reader: JsonReader): PromoInfoEntity {
        var shortDescription: String? = null
        var longDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 when nothing
            // matches. If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of being stored, so a null can never
                // reach the constructor.
                0 -> shortDescription =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortDescription",
                        "sDesc",
                        reader
                    )
                1 -> longDescription =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longDescription",
                        "lDesc",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"sDesc":"a"} throws missingProperty
        // for longDescription.
        return PromoInfoEntity(
            shortDescription = shortDescription ?: throw Util.missingProperty(
                "shortDescription", "sDesc",
                reader
            ),
            longDescription = longDescription ?: throw Util.missingProperty(
                "longDescription", "lDesc",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoInfoEntity?) {
        // A null value is rejected outright. Callers must wrap the adapter with nullSafe() to
        // write a null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sDesc")
        stringAdapter.toJson(writer, value.shortDescription)
        writer.name("lDesc")
        stringAdapter.toJson(writer, value.longDescription)
        writer.endObject()
    }
}
