/*
 * Reads and writes CustomUrlEntity as a JSON object with the keys "active" and "actUrl", matching
 * each key to an index through options and passing each value to a nullable Boolean or String
 * adapter. fromJson records in a bit mask which keys it saw. When a key is absent, it builds the
 * object through the data class's synthetic default-argument constructor so that the Kotlin
 * defaults fill the gap. That constructor is looked up by reflection once and then cached. toJson
 * writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.common.customurl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CustomUrlEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomUrlEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("active", "actUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "actUrl")

    /**
     * Cached default-argument constructor. It is volatile so other threads see the stored value;
     * if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CustomUrlEntity>? = null

    override fun fromJson(reader: JsonReader): CustomUrlEntity {
        var active: Boolean? = null
        var actUrl: String? = null
        // Each set bit marks a property that was not read and keeps its default value
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit "active": null
                    // keeps active null instead of the false default.
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    actUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. For example, if only
        // "active" was present, mask is -2, so this branch runs and actUrl gets its default.
        if (mask != -4) {
            val localConstructor: Constructor<CustomUrlEntity>? = constructorRef
                ?: CustomUrlEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor!!
            // The mask tells the synthetic constructor which parameters to replace with defaults;
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(active, actUrl, mask, null)
        }
        return CustomUrlEntity(
            active = active,
            actUrl = actUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomUrlEntity?) {
        // A null entity cannot be written directly and throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)

        writer.name("actUrl")
        nullableStringAdapter.toJson(writer, value_.actUrl)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomUrlEntity").append(')')
    }
}
