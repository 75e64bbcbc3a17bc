/*
 * Moshi adapter for EkYap that requires all four string fields. While scanning the object,
 * fromJson collects values into nullable locals and throws as soon as a listed key holds JSON
 * null. After endObject it throws again for any key that never appeared. toJson writes all four
 * names in a fixed order and rejects a null EkYap itself.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EkYapJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EkYap>() {
    /**
     * Each name's position here is the branch number used in fromJson, so entries must not be
     * reordered without renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "descriptionText",
            "falseToastMessage",
            "questionTitleText",
            "warnBubbleText",
        )

    /**
     * A single String adapter shared by all four fields; each branch still checks its fromJson
     * result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "descriptionText")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(EkYap)") }

    override fun fromJson(reader: JsonReader): EkYap {
        reader.beginObject()
        // A null local means "key not seen yet". A non-null value can only come from a matching
        // key, because the branches reject JSON null.
        var descriptionText: String? = null
        var falseToastMessage: String? = null
        var questionTitleText: String? = null
        var warnBubbleText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds an exception naming the property, so
                // {"descriptionText":null} fails at this point instead of being treated as
                // missing.
                0 ->
                    descriptionText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("descriptionText", "descriptionText", reader)

                1 ->
                    falseToastMessage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("falseToastMessage", "falseToastMessage", reader)

                2 ->
                    questionTitleText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("questionTitleText", "questionTitleText", reader)

                3 ->
                    warnBubbleText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("warnBubbleText", "warnBubbleText", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only detected here, after the whole object has been read. An object carrying
        // three of the four keys fails on the absent one through Util.missingProperty, even if the
        // keys it does have are valid.
        return EkYap(
            descriptionText = descriptionText ?: throw Util.missingProperty("descriptionText", "descriptionText", reader),
            falseToastMessage = falseToastMessage ?: throw Util.missingProperty("falseToastMessage", "falseToastMessage", reader),
            questionTitleText = questionTitleText ?: throw Util.missingProperty("questionTitleText", "questionTitleText", reader),
            warnBubbleText = warnBubbleText ?: throw Util.missingProperty("warnBubbleText", "warnBubbleText", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EkYap?,
    ) {
        // A null EkYap is rejected instead of being written as JSON null; wrap with nullSafe for
        // nullable output.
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
