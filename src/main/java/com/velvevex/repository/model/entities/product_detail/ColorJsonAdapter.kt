/*
 * Converts Color objects to and from JSON objects with the keys color, colorImg, isSelect and
 * productId. fromJson walks the object's names, maps each known one through options to an index,
 * and reads its value with either the shared nullable string adapter or a nullable Boolean
 * adapter. Unknown keys are skipped and absent ones stay null. toJson writes the four keys in the
 * same fixed order.
 */
package com.velvevex.repository.model.entities.product_detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Color>() {
    /**
     * The order of the names sets the indexes 0 to 3 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "colorImg", "isSelect",
        "productId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * Uses the boxed Boolean class, so a JSON null for isSelect is accepted and kept as null
     * instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isSelect")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Color").append(')')
    }

    override fun fromJson(reader: JsonReader): Color {
        var color: String? = null
        var colorImg: String? = null
        var isSelect: Boolean? = null
        var productId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> color = nullableStringAdapter.fromJson(reader)
                1 -> colorImg = nullableStringAdapter.fromJson(reader)
                2 -> isSelect = nullableBooleanAdapter.fromJson(reader)
                3 -> productId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so the constructor is called directly. For example,
        // {"color":"red"} yields Color("red", null, null, null).
        return Color(
            color = color,
            colorImg = colorImg,
            isSelect = isSelect,
            productId = productId)
    }

    override fun toJson(writer: JsonWriter, value: Color?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("colorImg")
        nullableStringAdapter.toJson(writer, value.colorImg)
        writer.name("isSelect")
        nullableBooleanAdapter.toJson(writer, value.isSelect)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.endObject()
    }
}
