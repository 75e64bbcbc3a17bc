/*
 * Converts LocationResponse to and from JSON with five optional keys. Reading collects each known
 * key into a local, ignores unknown keys, and tracks in a bit mask which keys appeared. If all
 * five appeared it calls the plain constructor, and otherwise a cached constructor that fills in
 * defaults from the mask. Writing emits all five names in a fixed order.
 */
package com.velvevex.repository.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "displayOrder", "expressDelivery", "name", "type"
    )

    /**
     * One string adapter serves code, name and type, and the boxed Int and Boolean types let these
     * adapters return null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "displayOrder")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "expressDelivery")

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<LocationResponse>? = null

    override fun fromJson(reader: JsonReader): LocationResponse {
        var code: String? = null
        var displayOrder: Int? = null
        var expressDelivery: Boolean? = null
        var name: String? = null
        var type: String? = null
        // Starts with every bit set, and reading property i clears bit i even when its value is
        // JSON null, so the mask records presence rather than value.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Each constant is -1 with one bit cleared: 0xfffffffe clears bit 0,
                    // 0xfffffffd clears bit 1, and so on up to bit 4 for type.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    displayOrder = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    expressDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xffffffe0 means the low five bits are all cleared, so every key was present. Example:
        // reading only code and name gives -1 & ~1 & ~8 = 0xfffffff6, so the else branch runs.
        return if (mask == 0xffffffe0.toInt()) {
            LocationResponse(
                code = code,
                displayOrder = displayOrder,
                expressDelivery = expressDelivery,
                name = name,
                type = type
            )
        } else {
            // Looked up by reflection once and then stored, and two threads racing here may each
            // look it up, with either result usable.
            var constructor: Constructor<LocationResponse>? = constructorRef
            if (constructor == null) {
                constructor = LocationResponse::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The bits still set in the mask tell the constructor which parameters take their
            // defaults, and the trailing null fills the marker parameter.
            constructor.newInstance(code, displayOrder, expressDelivery, name, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when their values are null, and whether a name with a
        // null value is kept depends on the writer's serializeNulls setting.
        value.let {
            writer.name("code")
            nullableStringAdapter.toJson(writer, it.code)
            writer.name("displayOrder")
            nullableIntAdapter.toJson(writer, it.displayOrder)
            writer.name("expressDelivery")
            nullableBooleanAdapter.toJson(writer, it.expressDelivery)
            writer.name("name")
            nullableStringAdapter.toJson(writer, it.name)
            writer.name("type")
            nullableStringAdapter.toJson(writer, it.type)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocationResponse)"
}
