/*
 * Reads and writes PaymentTypeItemEntity as a JSON object with Moshi, and every property is
 * optional. fromJson matches each key against a fixed options table and stores the value in a
 * local that starts as null; it skips keys it does not know. After the object closes, all four
 * locals go into the constructor. toJson writes all four names in the same order as the table.
 */
package com.velvevex.repository.model.hybrisentities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentTypeItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentTypeItemEntity>() {
    /**
     * The order of this table sets the indices 0 to 3 used in fromJson's when branches, so a new
     * key needs a new branch with the next index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("icon", "title", "code", "activeInMasterpass")
    /**
     * The boxed Integer type lets this adapter return null for a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "icon"
    )
    /**
     * One string adapter serves both title and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "activeInMasterpass"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentTypeItemEntity)"

    override fun fromJson(reader: JsonReader): PaymentTypeItemEntity {
        var icon: Int? = null
        var title: String? = null
        var code: String? = null
        var activeInMasterpass: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves its property null, and a repeated key keeps only the last
                // value read.
                0 -> icon = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> code = nullableStringAdapter.fromJson(reader)
                3 -> activeInMasterpass = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value are both skipped, so the loop resumes at the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentTypeItemEntity(
            icon = icon, title = title, code = code,
            activeInMasterpass = activeInMasterpass
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentTypeItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableIntAdapter.toJson(writer, value.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("activeInMasterpass")
        nullableBooleanAdapter.toJson(writer, value.activeInMasterpass)
        writer.endObject()
    }
}
