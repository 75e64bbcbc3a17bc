/*
 * Reads and writes an order note. fromJson records in mask0 which keys were seen. It then uses the
 * plain constructor when all three keys arrived, or otherwise a reflective constructor that
 * applies the declared defaults for the missing ones. toJson always writes all three keys.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrderNoteEntityJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<OrderNoteEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "desc", "note",
        "ttl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(), "desc"
    )

    @Volatile
    private var constructorRef: Constructor<OrderNoteEntity>? = null

    public override fun fromJson(reader: JsonReader): OrderNoteEntity? {
        var desc: String? = null
        var note: String? = null
        var ttl: String? = null
        // Each set bit marks a parameter that should take its default. Starting from -1 sets every
        // bit, and each key read clears its own bit: 0x1 for desc, 0x2 for note and 0x4 for ttl.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    ttl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // When all three keys are read, only the three low bits are cleared, since -1 and ~0x1 and
        // ~0x2 and ~0x4 equals 0xfffffff8, so no default is needed.
        if (mask0 == 0xfffffff8.toInt()) {
            return OrderNoteEntity(desc, note, ttl)
        } else {
            // The constructor is looked up once and kept in constructorRef, whose volatile marking
            // lets other threads see the cached value. For example, a body holding only note gives
            // mask0 = 0xfffffffd, so desc and ttl take their defaults.
            val localConstructor: Constructor<OrderNoteEntity>? = this.constructorRef
            val constructor: Constructor<OrderNoteEntity>
            if (localConstructor == null) {
                constructor = OrderNoteEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The mask tells this constructor which arguments to replace with defaults, and the
            // trailing null fills the marker parameter included in the lookup above.
            val result = constructor.newInstance(
                desc,
                note,
                ttl,
                mask0,
                null
            )
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value_: OrderNoteEntity?) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)

        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)

        writer.name("ttl")
        nullableStringAdapter.toJson(writer, value_.ttl)

        writer.endObject()
    }

    public override fun toString(): String =
        ("GeneratedJsonAdapter(" + "OrderNoteEntity" + ")")
}
