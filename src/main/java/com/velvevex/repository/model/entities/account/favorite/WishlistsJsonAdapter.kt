/*
 * Converts Wishlists to and from JSON. count, id and name are required and non-null, while
 * isSelected is optional with a declared default. A JSON null for any of the four throws, and a
 * missing required name throws after the object ends. Only isSelected is tracked in mask0, which
 * decides between the primary constructor and the reflective defaults constructor.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishlistsJsonAdapter(moshi: Moshi) : JsonAdapter<Wishlists>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this order and pick the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "id", "name", "isSelected")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<Wishlists>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Wishlists)"

    /**
     * Unknown names are skipped. Missing required names are checked in the order count, id, name,
     * and only the first missing one is reported.
     */
    override fun fromJson(reader: JsonReader): Wishlists {
        var count: Int? = null
        var id: String? = null
        var name: String? = null
        // This starting false is only used on the direct-constructor path, and there only after
        // isSelected has been read. On the other path, the set bit makes the constructor apply the
        // class default instead.
        var isSelected: Boolean? = false
        // Bit 3 matches isSelected's options index. Required properties clear no bit because they
        // have no default to fall back on.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value fails here with unexpectedNull. That is separate from
                // missingProperty, which is thrown below when the name never appeared.
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                        reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }
            }
        }
        reader.endObject()
        // True only when bit 3 was cleared. Example: {"count":2,"id":"a","name":"b"} leaves mask0
        // at -1, so the reflective branch runs and isSelected gets its default.
        return if (mask0 == 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()) {
            Wishlists(
                    count = count ?: throw Util.missingProperty("count", "count", reader),
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    isSelected = isSelected!!
                    )
        } else {
            // The parameter types are the four properties in order, then the Int mask, then the
            // marker type. This must match the Wishlists constructor exactly.
            val localConstructor: Constructor<Wishlists> = this.constructorRef ?:
                    Wishlists::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(count ?:
                    throw Util.missingProperty("count", "count", reader), id ?:
                    throw Util.missingProperty("id", "id", reader), name ?:
                    throw Util.missingProperty("name", "name", reader), isSelected, mask0, null)
        }
    }

    /**
     * Writes all four names in a fixed order with non-null adapters. A null value throws unless it
     * is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Wishlists?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
