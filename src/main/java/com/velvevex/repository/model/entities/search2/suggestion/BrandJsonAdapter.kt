/*
 * Reads and writes Brand JSON with a required name and an optional value. fromJson rejects a null
 * or missing name but lets value be absent. It tracks whether value appeared in a bit mask that is
 * passed to the reflected defaults constructor, which is looked up once and cached. toJson writes
 * name first, then value.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandJsonAdapter(moshi: Moshi) : JsonAdapter<Brand>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<Brand>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brand").append(')')
    }

    override fun fromJson(reader: JsonReader): Brand {
        reader.beginObject()
        // Only bit 1, for value, is ever cleared, because name has no default and is passed to the
        // constructor directly.
        var __mask = -1
        var name: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for name throws at once, while an absent name throws only
                // after the object ends.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> {
                    // value accepts null, and clearing bit 1 tells the constructor to use the
                    // parsed value instead of its default.
                    value = nullableStringAdapter.fromJson(reader)
                    __mask = __mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = Brand::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef.also { this.constructorRef = it }
        }
        return constructorRef.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader), value, __mask, null)
    }

    override fun toJson(writer: JsonWriter, brand: Brand?) {
        if (brand == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, brand.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, brand.value)
        writer.endObject()
    }
}
