/*
 * Converts ListingFilterItemsResponse to and from JSON with Moshi. fromJson walks the object's
 * keys and matches each against a fixed option table. It reads each value with a shared per-type
 * delegate adapter and clears one bit in a mask for every key it sees. When all four keys were
 * seen it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor by reflection, passing the mask so absent properties take their declared defaults.
 * toJson writes the four properties back under the same names.
 */
package com.velvevex.repository.data.plp.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingFilterItemsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ListingFilterItemsResponse>() {

    /**
     * Index order here sets the branch numbers in fromJson: value is 0, title 1, selected 2, count
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "title", "selected" , "count")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * Uses the boxed Boolean type so the delegate can produce and accept null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "count")
    /**
     * Filled on the first partial object and reused afterwards, so the reflective lookup is not
     * repeated.
     */
    @Volatile private var cachedConstructor: Constructor<ListingFilterItemsResponse>? = null

    override fun fromJson(reader: JsonReader): ListingFilterItemsResponse {
        var value: String? = null
        var title: String? = null
        var selected: Boolean? = null
        var count: Int? = null
        // Starts with all bits set; bits 0 to 3 are cleared as value, title, selected and count
        // are found, so a bit still set marks an absent property.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    selected = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    count = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are consumed along with their values so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the synthetic constructor fills in the defaults
        return if (mask == 0xFFFFFFF0.toInt()) {
            ListingFilterItemsResponse(value, title, selected, count)
        } else {
            // Example: JSON with only value and count leaves mask 0xFFFFFFF6, not 0xFFFFFFF0, so
            // bits 1 and 2 tell the constructor to default title and selected.
            val localConstructor = cachedConstructor ?: ListingFilterItemsResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(
                value,
                title,
                selected,
                count,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ListingFilterItemsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("count")
        integerAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ListingFilterItemsResponse)"
}
