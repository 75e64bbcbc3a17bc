/*
 * Converts PriceEntity to and from JSON objects with Moshi, sharing one nullable adapter each for
 * String, Double and Boolean. fromJson accepts keys in any order and matches them by index against
 * the twelve names in options. It skips unknown keys, lets a repeated key's last value win, and
 * records in a bitmask which properties appeared. When all twelve appeared it calls the primary
 * constructor directly; otherwise a reflective constructor, found once and cached in
 * constructorRef, fills the absent ones with their declared defaults. toJson writes every property
 * under the same names.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PriceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PriceEntity>() {
    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableDoubleAdapter: JsonAdapter<Double?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        // The position of each name is the index selectName returns, so this order must match both
        // the when branches in fromJson and the bit positions in mask0.
        options = JsonReader.Options.of("discountRate", "oldPrice", "currentPriceWholeNumber",
            "separator", "currentPriceDecimalNUmber", "currency", "value", "firebaseCurrency", "formattedValue",
            "isPriceRange", "promotionPrice", "promotionDiscount")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "discountRate")
        // javaObjectType requests adapters for boxed Double and Boolean, so a JSON null decodes to
        // null rather than going to a primitive adapter.
        nullableDoubleAdapter = moshi.adapter(Double::class.javaObjectType, emptySet(), "value")
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPriceRange")
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(PriceEntity).
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PriceEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): PriceEntity? {
        var discountRate: String? = null
        var oldPrice: String? = null
        var currentPriceWholeNumber: String? = null
        var separator: String? = null
        var currentPriceDecimalNUmber: String? = null
        var currency: String? = null
        var value: Double? = null
        var firebaseCurrency: String? = null
        var formattedValue: String? = null
        var isPriceRange: Boolean? = null
        var promotionPrice: String? = null
        var promotionDiscount: Double? = null
        // Starts with every bit set, and each property read clears its own bit, from bit 0 for
        // discountRate through bit 11 for promotionDiscount, so a bit still set means that key
        // never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discountRate = nullableStringAdapter.fromJson(reader)
                    // -2 is every bit except bit 0. An explicit JSON null still clears the bit, so
                    // that property receives null rather than its declared default.
                    mask0 = mask0 and -2
                }
                1 -> {
                    oldPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    currentPriceWholeNumber= nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    separator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    currentPriceDecimalNUmber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    currency= nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    value = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    firebaseCurrency= nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    formattedValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    isPriceRange= nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    promotionPrice= nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    promotionDiscount= nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                -1 -> {
                    // selectName returns -1 for a name not in options, and the name and its whole
                    // value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4096 has only the low twelve bits cleared, which means every key appeared and no
        // default is needed.
        if (mask0 == -4096) {
            return PriceEntity(
                discountRate = discountRate,
                oldPrice = oldPrice,
                currentPriceWholeNumber = currentPriceWholeNumber,
                separator = separator,
                currentPriceDecimalNUmber = currentPriceDecimalNUmber,
                currency = currency,
                value = value,
                firebaseCurrency = firebaseCurrency,
                formattedValue = formattedValue,
                isPriceRange = isPriceRange,
                promotionPrice = promotionPrice,
                promotionDiscount = promotionDiscount,
            )
        } else {
            // The parameter types mirror the twelve properties, then a primitive int mask and the
            // marker class, the shape of the synthetic constructor Kotlin emits for applying
            // defaults. Boxed Double and Boolean match the nullable properties.
            val constructorRef = this.constructorRef ?:
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                              PriceEntity::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Double::class.javaObjectType, String::class.java,  String::class.java,
                    Boolean::class.javaObjectType, String::class.java, Double::class.javaObjectType,
                    Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Example: if only isPriceRange is missing, mask0 is -4096 with bit 9 set, that is
            // -3584, so the constructor ignores the null passed for it and uses false. The final
            // null fills the marker parameter.
            return constructorRef.newInstance(
                discountRate,
                oldPrice,
                currentPriceWholeNumber,
                separator,
                currentPriceDecimalNUmber,
                currency,
                value,
                firebaseCurrency,
                formattedValue,
                isPriceRange,
                promotionPrice,
                promotionDiscount,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile lets a constructor stored by one thread be seen by others, and threads that race
     * may each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<PriceEntity>? = null

    /**
     * Null properties go to the nullable adapters, which emit JSON null, and whether the name is
     * then kept depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PriceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountRate")
        nullableStringAdapter.toJson(writer, value_.discountRate)
        writer.name("oldPrice")
        nullableStringAdapter.toJson(writer, value_.oldPrice)
        writer.name("currentPriceWholeNumber")
        nullableStringAdapter.toJson(writer, value_.currentPriceWholeNumber)
        writer.name("separator")
        nullableStringAdapter.toJson(writer, value_.separator)
        writer.name("currentPriceDecimalNUmber")
        nullableStringAdapter.toJson(writer, value_.currentPriceDecimalNUmber)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("firebaseCurrency")
        nullableStringAdapter.toJson(writer, value_.firebaseCurrency)
        writer.name("formattedValue")
        nullableStringAdapter.toJson(writer, value_.formattedValue)
        writer.name("isPriceRange")
        nullableBooleanAdapter.toJson(writer, value_.isPriceRange)
        writer.name("promotionPrice")
        nullableStringAdapter.toJson(writer, value_.promotionPrice)
        writer.name("promotionDiscount")
        nullableDoubleAdapter.toJson(writer, value_.promotionDiscount)
        writer.endObject()
    }
}
