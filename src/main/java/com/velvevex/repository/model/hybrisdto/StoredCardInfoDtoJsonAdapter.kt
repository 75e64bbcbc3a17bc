/*
 * Converts StoredCardInfoDto to and from a JSON object with keys bin, cardNumber, cardToken and
 * cardType, all read and written through one String adapter. fromJson reads each known key into a
 * local and skips any other key. It clears one mask bit per field seen, and a field present with a
 * null value throws. It uses the primary constructor only when all four keys appeared. Otherwise
 * it uses the cached, reflectively found default-argument constructor, so absent fields become
 * empty strings.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoredCardInfoDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoredCardInfoDto>() {
    /**
     * Cached across calls; concurrent first calls may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<StoredCardInfoDto>? = null

    /**
     * Indexes 0 to 3 from selectName match the branches in fromJson and the mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bin", "cardNumber", "cardToken",
            "cardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bin")

    /**
     * Capacity 39 is the exact text length: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("StoredCardInfoDto").append(')') }

    public override fun fromJson(reader: JsonReader): StoredCardInfoDto {
        var bin: String? = null
        var cardNumber: String? = null
        var cardToken: String? = null
        var cardType: String? = null
        // Begins with all bits set; each field read clears its own bit, 0 for bin up to 3 for
        // cardType.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key given as JSON null throws rather than falling back to the empty-string
                    // default.
                    bin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bin", "bin",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardToken = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardToken", "cardToken", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    cardType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardType", "cardType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared, so every local is non-null and the casts
        // cannot fail.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            @Suppress("UNCHECKED_CAST")
            return StoredCardInfoDto(
                bin = bin as String,
                cardNumber = cardNumber as String,
                cardToken = cardToken as String,
                cardType = cardType as String
            )
        } else {
            // At least one parameter has a default value, we must call the synthetic constructor and
            // pass a mask
            val localConstructor: Constructor<StoredCardInfoDto> = this.constructorRef ?:
                    StoredCardInfoDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Example: only bin and cardType present gives the mask -1 with bits 0 and 3 cleared,
            // 0xfffffff6. Bits 1 and 2 are still set, so cardNumber and cardToken take their
            // defaults despite the nulls passed here, and the final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                bin,
                cardNumber,
                cardToken,
                cardType,
                mask0,
                null
            )
        }
    }

    /**
     * Every field is non-null, so all four keys are always written, in constructor order.
     */
    public override fun toJson(writer: JsonWriter, value_: StoredCardInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bin")
        stringAdapter.toJson(writer, value_.bin)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("cardToken")
        stringAdapter.toJson(writer, value_.cardToken)
        writer.name("cardType")
        stringAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }
}
