package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

/**
 * Reads and writes Product as a JSON object with the keys "name" and "value".
 */
class ProductJsonAdapter(moshi: s) : j<Product>() {
    /**
     * The order of these names sets the indexes 0 and 1 matched in fromJson.
     */
    val options: JsonReader.a = JsonReader.a.a("name", "value")
    val stringAdapter: j<String> = moshi.a(String::class.java, emptySet<Annotation>(), "name")

    override fun toString(): String {
        // Capacity 29 is the exact length: 21 for the prefix, 7 for "Product" and 1 for the
        // parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Product").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Product {
        reader.b()
        var name: String? = null
        var value: String? = null
        while (reader.r()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once instead of at construction.
                    if (name == null) {
                        throw c.b("name", "name", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw c.b("value_", "value", reader)
                    }
                }
            }
        }
        reader.q()
        // A key missing from the object fails here, since Product has no defaults.
        return Product(
                name = name ?: throw c.a("name", "name", reader),
                value = value ?: throw c.a("value_", "value", reader)
        )
    }

    override fun toJson(writer: q, value: Product?) {
        // Null is refused instead of being written out as a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("name")
        stringAdapter.toJson(writer, value.name)
        writer.b("value")
        stringAdapter.toJson(writer, value.value)
        writer.r()
    }
}
