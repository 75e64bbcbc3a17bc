/*
 * Converts EntryEntity to and from a JSON object keyed cnt, lbl, value, img and selected. fromJson
 * reads each key into a local and rejects JSON nulls for the non-null fields. It then calls the
 * class's synthetic defaults constructor through reflection, passing a mask that marks which
 * parameters fall back to their Kotlin defaults. The constructor is cached in constructorRef after
 * the first call. toJson writes all five keys, including the selected flag.
 */
package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonReader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EntryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EntryEntity>() {

    /**
     * The index order here matches the order of the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("cnt", "lbl", "value", "img", "selected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "img")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EntryEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): EntryEntity {

        reader.beginObject()

        var count: Int? = null
        var label: String? = null
        var value: String? = null
        var img: String? = null
        // Set to false up front so that a value is passed even when the key is absent; in that
        // case the mask still tells the constructor to use its own default.
        var selected: Boolean? = false

        // All bits set means each parameter would take its default unless its bit is cleared. Only
        // selected clears one: -1 and 0xffffffef gives -17, which clears bit 4, the fifth
        // parameter's bit.
        var mask = 0xffffffff.toInt()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "cnt", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "lbl", reader)
                // Errors name the property value_, while the JSON key is value.
                2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value_",
                    "value",
                    reader
                )
                3 -> {
                    img = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "selected",
                        "selected",
                        reader
                    )
                    // selected was read, so the constructor must not apply its default
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The parameter list mirrors the primary constructor, followed by the int mask and the
        // marker that pick out the synthetic constructor.
        val localConstructor: Constructor<EntryEntity> = this.constructorRef ?:
                EntryEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // A missing cnt, lbl or value throws missingProperty, while img may stay null.
        return localConstructor.newInstance(
            count ?: throw Util.missingProperty("count", "cnt", reader),
            label ?: throw Util.missingProperty("label", "lbl", reader),
            value ?: throw Util.missingProperty("value_", "value", reader),
            img,
            selected,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, entity: EntryEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("cnt")
        intAdapter.toJson(writer, entity.count)
        writer.name("lbl")
        stringAdapter.toJson(writer, entity.label)
        writer.name("value")
        stringAdapter.toJson(writer, entity.value)

        writer.name("img")
        nullableStringAdapter.toJson(writer, entity.img)

        writer.name("selected")
        booleanAdapter.toJson(writer, entity.selected)

        writer.endObject()
    }

    /**
     * Volatile so that the cached constructor is visible across threads; concurrent first calls
     * just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EntryEntity>? = null
}
