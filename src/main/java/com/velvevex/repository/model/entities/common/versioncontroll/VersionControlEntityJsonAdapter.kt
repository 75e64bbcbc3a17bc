/*
 * Reads and writes VersionControlEntity as a JSON object with the keys content, forceUpdate,
 * title, URL and version. Every property is required and non-null. fromJson throws unexpectedNull
 * when a key holds JSON null, and throws missingProperty when the object ends without that key.
 * One String adapter serves all four string keys, and a primitive Boolean adapter reads
 * forceUpdate. Unknown keys are skipped, and toJson writes all five keys.
 */
package com.velvevex.repository.model.entities.common.versioncontroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VersionControlEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionControlEntity>() {

    /**
     * Positions here match the when branches 0 to 4 in fromJson, so reordering this list without
     * changing those branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "forceUpdate", "title",
        "URL", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "forceUpdate")

    override fun fromJson(reader: JsonReader): VersionControlEntity {
        // The locals start as null so that, after the loop, a null means the key never appeared.
        var content: String? = null
        var forceUpdate: Boolean? = null
        var title: String? = null
        var url: String? = null
        var version: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                1 -> {
                    forceUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceUpdate",
                            "forceUpdate", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                3 -> {
                    // Errors name both the Kotlin property "url" and the JSON key "URL".
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "URL",
                            reader)
                }
                4 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                            "version", reader)
                }
            }
        }
        reader.endObject()
        // Each required field missing from the object raises missingProperty here, checked in
        // parameter order. The first absent field is the one reported.
        return VersionControlEntity(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate", "forceUpdate",
                    reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            url = url ?: throw Util.missingProperty("url", "URL", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VersionControlEntity?) {
        // A null entity cannot be written directly and throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.name("forceUpdate")
        booleanAdapter.toJson(writer, value_.forceUpdate)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        // Uses the same "URL" key that fromJson expects, so the written output can be read back.
        writer.name("URL")
        stringAdapter.toJson(writer, value_.url)

        writer.name("version")
        stringAdapter.toJson(writer, value_.version)

        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VersionControlEntity").append(')')
    }
}
