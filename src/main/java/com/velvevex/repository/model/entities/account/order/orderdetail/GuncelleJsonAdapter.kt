/*
 * Converts Guncelle to and from a JSON object with four string keys. fromJson matches each key
 * against a fixed options table and stores it in a nullable local. After the object closes, it
 * builds the instance or throws for any key that is missing. toJson writes the same four keys in a
 * fixed order. One shared String adapter handles every value.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuncelleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Guncelle>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * 0–3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("descriptionText", "falseToastMessage",
        "questionTitleText", "warnBubbleText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "descriptionText")

    override fun toString(): String = "GeneratedJsonAdapter(Guncelle)"

    override fun fromJson(reader: JsonReader): Guncelle {
        // The locals start as null, so a key that never appears can be detected after the loop.
        var descriptionText: String? = null
        var falseToastMessage: String? = null
        var questionTitleText: String? = null
        var warnBubbleText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull instead of being stored. If a key appears
                // twice, the later value overwrites the earlier one.
                0 -> descriptionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "descriptionText", "descriptionText", reader)
                1 -> falseToastMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "falseToastMessage", "falseToastMessage", reader)
                2 -> questionTitleText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionTitleText",
                        "questionTitleText", reader)
                3 -> warnBubbleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warnBubbleText",
                    "warnBubbleText", reader)
                -1 -> {
                    // Unknown keys give -1 with the name not yet consumed, so both the name and
                    // its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only three of the keys fails here with missingProperty for the fourth.
        return Guncelle(
            descriptionText = descriptionText ?: throw Util.missingProperty("descriptionText",
                "descriptionText", reader),
            falseToastMessage = falseToastMessage ?: throw Util.missingProperty("falseToastMessage",
                "falseToastMessage", reader),
            questionTitleText = questionTitleText ?: throw Util.missingProperty("questionTitleText",
                "questionTitleText", reader),
            warnBubbleText = warnBubbleText ?: throw Util.missingProperty("warnBubbleText",
                "warnBubbleText", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Guncelle?) {
        // Nullable values are written through a nullSafe() wrapper, which handles null before this
        // method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("falseToastMessage")
        stringAdapter.toJson(writer, value_.falseToastMessage)
        writer.name("questionTitleText")
        stringAdapter.toJson(writer, value_.questionTitleText)
        writer.name("warnBubbleText")
        stringAdapter.toJson(writer, value_.warnBubbleText)
        writer.endObject()
    }
}
