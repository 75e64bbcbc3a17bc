package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c
import java.lang.reflect.Constructor

class BrandJsonAdapter(moshi: s) : j<Brand>() {

    private val options: JsonReader.a = JsonReader.a.a("name", "value")

    private val stringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "name")

    /**
     * The separate nullable adapter lets value accept JSON null while name rejects it.
     */
    private val nullableStringAdapter: j<String?> = moshi.a(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<Brand>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brand").append(')')
    }

    override fun fromJson(reader: JsonReader): Brand {
        reader.b()
        // Only bit 1 (value) is ever cleared. name has no default, so bit 0 never affects it.
        var __mask = -1
        var name: String? = null
        var value: String? = null
        while (reader.r()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw c.b("name", "name", reader)
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so value comes from JSON rather than
                    // from the default, though both give null.
                    __mask = __mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.q()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = Brand::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                c.c_3)
            constructorRef.also { this.constructorRef = it }
        }
        return constructorRef.newInstance(
            name ?: throw c.a("name", "name", reader), value, __mask, null)
    }

    override fun toJson(writer: q, brand: Brand?) {
        if (brand == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("name")
        stringAdapter.toJson(writer, brand.name)
        writer.b("value")
        nullableStringAdapter.toJson(writer, brand.value)
        writer.r()
    }
}
