/*
 * Converts between JSON objects and EmbroideryOptionsResponse using Moshi, with one sub-adapter
 * per field type taken from the Moshi instance at construction. Reading walks the object's keys
 * and matches each against a fixed name table. It decodes the value and records in a bit mask
 * which keys were seen. The mask then picks between the plain constructor and a defaults
 * constructor found by reflection. Writing emits all eight keys in table order, and the only
 * mutable state is the cached constructor.
 */
package com.telvonia.v2.embroidery.data.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmbroideryOptionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmbroideryOptionsResponse>() {
    /**
     * A key's index in this table is its case number in fromJson and the mask bit it clears, and
     * it follows the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseCharCount",
        "basePrice", "charPrice", "data", "description", "embroideryColors", "embroideryFonts",
        "currency")

    /**
     * Int::class.javaObjectType gives the boxed Integer type, so this adapter can yield null. The
     * last argument is the property name Moshi uses in error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "baseCharCount")

    /**
     * Shared by basePrice and charPrice, just as nullableStringAdapter below is shared by
     * description and currency.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "basePrice")

    private val nullableListOfEmbroideryAreaResponseAdapter:
            JsonAdapter<List<EmbroideryAreaResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EmbroideryAreaResponse::class.java),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfEmbroideryColorResponseAdapter:
            JsonAdapter<List<EmbroideryColorResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            EmbroideryColorResponse::class.java), emptySet(), "embroideryColors")

    private val nullableListOfEmbroideryFontResponseAdapter:
            JsonAdapter<List<EmbroideryFontResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            EmbroideryFontResponse::class.java), emptySet(), "embroideryFonts")

    /**
     * Stays null until the first read that lacks a key, then is reused. Volatile makes a stored
     * value visible to other threads, and a concurrent lookup only repeats the same work.
     */
    @Volatile
    private var cachedConstructor:
            Constructor<EmbroideryOptionsResponse>? = null

    override fun fromJson(reader: JsonReader): EmbroideryOptionsResponse {
        var baseCharCount: Int? = null
        // Starts with every bit set, and bit i is cleared once key i is read. Bits still set mark
        // parameters whose default should apply.
        var _mask: Int = -1
        var basePrice: Double? = null
        var charPrice: Double? = null
        var data: List<EmbroideryAreaResponse>? = null
        var description: String? = null
        var embroideryColors: List<EmbroideryColorResponse>? = null
        var embroideryFonts: List<EmbroideryFontResponse>? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    baseCharCount = this.nullableIntAdapter.fromJson(reader)
                    // A key given as JSON null still clears its bit. A repeated key overwrites the
                    // earlier value and leaves the mask unchanged.
                    _mask = 0xfffffffe.toInt() and _mask
                }
                1 -> {
                    basePrice = this.nullableDoubleAdapter.fromJson(reader)
                    _mask = 0xfffffffd.toInt() and _mask
                }
                2 -> {
                    charPrice = this.nullableDoubleAdapter.fromJson(reader)
                    _mask = 0xfffffffb.toInt() and _mask
                }
                3 -> {
                    data = this.nullableListOfEmbroideryAreaResponseAdapter.fromJson(reader)
                    _mask = 0xfffffff7.toInt() and _mask
                }
                4 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    _mask = 0xffffffef.toInt() and _mask
                }
                5 -> {
                    embroideryColors =
                        this.nullableListOfEmbroideryColorResponseAdapter.fromJson(reader)
                    _mask = 0xffffffdf.toInt() and _mask
                }
                6 -> {
                    embroideryFonts =
                        this.nullableListOfEmbroideryFontResponseAdapter.fromJson(reader)
                    _mask = 0xffffffbf.toInt() and _mask
                }
                7 -> {
                    currency = this.nullableStringAdapter.fromJson(reader)
                    _mask = 0xffffff7f.toInt() and _mask
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped, and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff00 means the low eight bits are all cleared, so all eight keys appeared. For
        // example, JSON with only basePrice and currency clears bits 1 and 7, giving 0xffffff7d,
        // which takes the else branch.
        if (_mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EmbroideryOptionsResponse(
                baseCharCount = baseCharCount,
                basePrice = basePrice,
                charPrice = charPrice,
                data = data,
                description = description,
                embroideryColors = embroideryColors,
                embroideryFonts = embroideryFonts,
                currency = currency
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<EmbroideryOptionsResponse> =
                this.cachedConstructor ?: EmbroideryOptionsResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // The eight values come first, then the mask, whose set bits make the constructor use
            // each parameter's default (null). The final null fills the marker parameter. In the
            // example, bits 0 and 2–6 select defaults.
            return localConstructor.newInstance(
                baseCharCount,
                basePrice,
                charPrice,
                data,
                description,
                embroideryColors,
                embroideryFonts,
                currency,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmbroideryOptionsResponse?) {
        // A null value is rejected rather than written as JSON null, and the message points to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are still passed to their adapters, so whether they appear in the output
        // depends on the writer's null setting.
        writer.beginObject()
        writer.name("baseCharCount")
        this.nullableIntAdapter.toJson(writer, value.baseCharCount)
        writer.name("basePrice")
        this.nullableDoubleAdapter.toJson(writer, value.basePrice)
        writer.name("charPrice")
        this.nullableDoubleAdapter.toJson(writer, value.charPrice)
        writer.name("data")
        this.nullableListOfEmbroideryAreaResponseAdapter.toJson(writer, value.data)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("embroideryColors")
        this.nullableListOfEmbroideryColorResponseAdapter.toJson(writer, value.embroideryColors)
        writer.name("embroideryFonts")
        this.nullableListOfEmbroideryFontResponseAdapter.toJson(writer, value.embroideryFonts)
        writer.name("currency")
        this.nullableStringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "EmbroideryOptionsResponse" + ")"
}
