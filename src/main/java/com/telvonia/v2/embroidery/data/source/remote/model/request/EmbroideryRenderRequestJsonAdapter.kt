/*
 * Converts EmbroideryRenderRequest to and from a JSON object with five string keys. Moshi finds
 * this class by the annotated type's name plus JsonAdapter, and it passes its Moshi instance to
 * the constructor. fromJson collects each key into a nullable local and builds the object only
 * after the closing brace. toJson writes every field in a fixed order.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class EmbroideryRenderRequestJsonAdapter(moshi: Moshi
) : JsonAdapter<EmbroideryRenderRequest>() {

    /**
     * selectName returns a key's index in this list, so the order here must match the branches 0
     * to 4 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "areaCode", "text", "fontCode", "colorCode")

    /**
     * All five fields share this one String adapter.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")

    /**
     * Keys may arrive in any order, and a repeated key keeps its last value; for example,
     * {"text":"Hi","productId":"p1",...} fills text before productId.
     */
    override fun fromJson(reader: JsonReader): EmbroideryRenderRequest {
        var productId: String? = null
        var areaCode: String? = null
        var text: String? = null
        var fontCode: String? = null
        var colorCode: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once through Util.unexpectedNull instead of
                // leaving the local unset.
                0 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )
                1 -> areaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "areaCode",
                    "areaCode",
                    reader
                )
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                3 -> fontCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fontCode",
                    "fontCode",
                    reader
                )
                4 -> colorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "colorCode",
                    "colorCode",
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
        // Any key that never appeared is reported here through Util.missingProperty, once the
        // whole object has been consumed.
        return EmbroideryRenderRequest(
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            areaCode = areaCode ?: throw Util.missingProperty("areaCode", "areaCode", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            fontCode = fontCode ?: throw Util.missingProperty("fontCode", "fontCode", reader),
            colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: EmbroideryRenderRequest?) {

        // A null value is rejected, so a caller that needs null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("areaCode")
        stringAdapter.toJson(writer, value.areaCode)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("fontCode")
        stringAdapter.toJson(writer, value.fontCode)
        writer.name("colorCode")
        stringAdapter.toJson(writer, value.colorCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmbroideryRenderRequest)"

}
