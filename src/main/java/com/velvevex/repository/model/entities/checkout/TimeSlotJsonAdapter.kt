/*
 * Converts TimeSlot to and from JSON objects with Moshi's streaming reader and writer. fromJson
 * reads each matched name into a local variable and skips unknown names. A bit mask records
 * whether isSelected was present. If it was, the data class constructor is called directly;
 * otherwise the constructor Kotlin provides for default arguments is looked up once by reflection,
 * cached, and called with the mask, so isSelected falls back to false. Four fields accept JSON
 * null, but a null isSelected or text throws, and a missing text throws after the object closes.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TimeSlotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeSlot>() {
    /**
     * selectName returns indices 0 to 5 in this order, and index 4 matches the mask bit used for
     * isSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timeSlotTime",
        "available",
        "code",
        "status",
        "isSelected",
        "text"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "timeSlotTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Capacity 30 equals the length of the appended text: 21 for the prefix with its parenthesis,
     * 8 for TimeSlot and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(TimeSlot)")
    }

    public override fun fromJson(reader: JsonReader): TimeSlot {
        var timeSlotTime: String? = null
        var available: Boolean? = null
        var code: String? = null
        var status: String? = null
        var isSelected: Boolean? = false
        var text: String? = null
        // All bits start set, meaning every defaultable parameter still needs its default; only
        // bit 4, for isSelected at parameter position 4, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timeSlotTime = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    available = nullableBooleanAdapter.fromJson(reader)
                }

                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSelected", "isSelected", reader
                        )
                    // Clear bit 4: isSelected was supplied
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffef (-17) means bit 4 was cleared. Example: JSON with isSelected true leaves
        // mask0 at -17 and takes this direct path; JSON without isSelected keeps mask0 at -1 and
        // takes the reflective path.
        return if (mask0 == 0xffffffef.toInt()) {
            TimeSlot(
                timeSlotTime = timeSlotTime,
                available = available,
                code = code,
                status = status,
                isSelected = isSelected as Boolean,
                text = text ?: throw Util.missingProperty("text", "text", reader)
            )
        } else {
            // The signature is the six property types followed by an Int mask and the marker;
            // concurrent first calls may each look it up, and the last stored value is kept.
            val localConstructorRef = this.constructorRef
                ?: TimeSlot::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The set bit tells the constructor to ignore the passed isSelected, which is still
            // false here, and use its declared default; the trailing null fills the marker slot.
            localConstructorRef.newInstance(
                timeSlotTime,
                available,
                code,
                status,
                isSelected,
                text ?: throw Util.missingProperty("text", "text", reader),
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<TimeSlot>? = null

    public override fun toJson(writer: JsonWriter, value_: TimeSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeSlotTime")
        nullableStringAdapter.toJson(writer, value_.timeSlotTime)
        writer.name("available")
        nullableBooleanAdapter.toJson(writer, value_.available)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
