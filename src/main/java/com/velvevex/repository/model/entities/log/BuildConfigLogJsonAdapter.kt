/*
 * Converts BuildConfigLog to and from a JSON object with the keys versionName and versionCode. The
 * constructor looks up one String adapter and one Int adapter from the given Moshi, and every
 * fromJson and toJson call reuses them. fromJson matches keys against a fixed option list and
 * requires both keys to be present.
 */
package com.velvevex.repository.model.entities.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class BuildConfigLogJsonAdapter(moshi: Moshi) : JsonAdapter<BuildConfigLog>() {

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("BuildConfigLog").append(')')
    }

    /**
     * Order matters here: selectName returns a key's index in this list, and the when branches in
     * fromJson rely on versionName being 0 and versionCode being 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versionName", "versionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "versionName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "versionCode"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BuildConfigLog {
        // Both start null so that, after the loop, a key absent from the JSON can be told apart
        // and reported through missingProperty.
        var versionName: String? = null
        var versionCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so
            // {"versionName":"1.2","versionCode":12,"x":true} still parses. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> versionName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "versionName", "versionName",
                        reader
                    )

                1 -> versionCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "versionCode", "versionCode",
                        reader
                    )
            }
        }
        reader.endObject()
        val result = BuildConfigLog(
            versionName = versionName ?: throw Util.missingProperty(
                "versionName", "versionName",
                reader
            ),
            versionCode = versionCode ?: throw Util.missingProperty(
                "versionCode",
                "versionCode", reader
            )
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BuildConfigLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versionName")
        stringAdapter.toJson(writer, value_.versionName)
        writer.name("versionCode")
        intAdapter.toJson(writer, value_.versionCode)
        writer.endObject()
    }
}
