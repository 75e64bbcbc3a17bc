package com.velvevex.repository.model.entities.listing

import com.squareup.moshi.JsonReader

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

import java.lang.reflect.Constructor

class EntryEntityJsonAdapter(moshi: s) : j<EntryEntity>() {

    private val options = JsonReader.a.a("cnt", "lbl", "value", "img", "selected")

    private val intAdapter: j<Int> = moshi.a(Int::class.javaPrimitiveType, emptySet(), "count")

    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "label")

    private val nullableStringAdapter: j<String?> = moshi.a(String::class.java, emptySet(), "img")

    private val booleanAdapter: j<Boolean> = moshi.a(Boolean::class.javaPrimitiveType, emptySet(), "selected")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EntryEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): EntryEntity {

        reader.b()

        var count: Int? = null
        var label: String? = null
        var value: String? = null
        var img: String? = null
        // Starts as false rather than null, so a missing key still passes a valid Boolean. Its
        // mask bit then stays set, so the constructor's default applies.
        var selected: Boolean? = false

        // All bits set. Only bit 4 (value 16, the fifth parameter) is ever cleared, giving
        // 0xffffffef when "selected" is present.
        var mask = 0xffffffff.toInt()

        while (reader.r()) {
            when (reader.a(options)) {
                // count, label and value throw on an explicit null here. A missing key is caught
                // later, when the constructor arguments are built.
                0 -> count = intAdapter.fromJson(reader) ?: throw c.b("count", "cnt", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw c.b("label", "lbl", reader)
                2 -> value = stringAdapter.fromJson(reader) ?: throw c.b(
                    "value_",
                    "value",
                    reader
                )
                3 -> {
                    img = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    selected = booleanAdapter.fromJson(reader) ?: throw c.b(
                        "selected",
                        "selected",
                        reader
                    )
                    // selected was read, so the constructor must not apply its default
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.B(); reader.C()
                }
            }
        }

        reader.q()

        // Types must follow EntryEntity's declared order (five fields, then an Int mask and a
        // final parameter), or the lookup throws.
        val localConstructor: Constructor<EntryEntity> = this.constructorRef ?:
                EntryEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, c.c_3
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            count ?: throw c.a("count", "cnt", reader),
            label ?: throw c.a("label", "lbl", reader),
            value ?: throw c.a("value_", "value", reader),
            img,
            selected,
            mask,
            null
        )
    }

    override fun toJson(writer: q, entity: EntryEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()

        writer.b("cnt")
        intAdapter.toJson(writer, entity.count)
        writer.b("lbl")
        stringAdapter.toJson(writer, entity.label)
        writer.b("value")
        stringAdapter.toJson(writer, entity.value)

        writer.b("img")
        nullableStringAdapter.toJson(writer, entity.img)

        // selected is written too, so a JSON round trip keeps it.
        writer.b("selected")
        booleanAdapter.toJson(writer, entity.selected)

        writer.r()
    }

    /**
     * Volatile for cross-thread visibility of the cached constructor. A race on first use only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EntryEntity>? = null
}
