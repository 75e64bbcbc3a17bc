/*
 * Reads and writes the option-text object with Moshi, using a List<String> adapter for the options
 * and a String adapter for the title. fromJson records in a mask which of the two keys appeared.
 * It builds with the plain constructor when both did, and otherwise with a cached reflective
 * defaults constructor.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OptionTextDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptionTextDetailResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "optionTexts",
        "title"
    )

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * decodes each element as a string instead of a raw List.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(),
            "optionTexts"
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "title"
        )

    /**
     * Set on the first parse that lacks a key and reused afterwards.
     */
    @Volatile
    private var constructor: Constructor<OptionTextDetailResponse>? = null

    override fun fromJson(reader: JsonReader): OptionTextDetailResponse {
        var optionTexts: List<String>? = null
        var title: String? = null

        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    optionTexts = listAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // ~0 shl 2 is -4, with both bits clear. With only title present the mask is -2, and bit 0
        // is still set, so optionTexts takes its default.
        return if (mask == 0.inv().shl(2)) {
            OptionTextDetailResponse(optionTexts = optionTexts, title = title)
        } else {
            // The list parameter is looked up as raw List because generics are erased at runtime;
            // the mask int and marker type follow.
            val localConstructor: Constructor<OptionTextDetailResponse> =
                constructor ?: OptionTextDetailResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructor = it
                }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // null fills the marker slot.
            localConstructor.newInstance(optionTexts, title, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OptionTextDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("optionTexts")
        listAdapter.toJson(writer, value.optionTexts)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * 46 is 21 prefix characters plus 24 for the type name plus one parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("OptionTextDetailResponse").append(')')
        }
}
