/*
 * Converts SavedCardEntity to and from JSON objects with Moshi. fromJson reads keys in any order
 * into local variables, matching names through the options table. It then builds the entity with
 * the primary constructor, or, when a defaulted field was absent, with the Kotlin synthetic
 * defaults constructor, which is found by reflection and cached in constructorRef. toJson writes
 * all ten properties under the same names used for reading. The three delegate adapters are
 * obtained from the Moshi instance once, when the adapter is constructed.
 */
package com.velvevex.repository.model.entities.account.savedcards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SavedCardEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SavedCardEntity>() {
    /**
     * The order of names here fixes the index that selectName returns, and the when branches in
     * fromJson depend on it: bankName is 0 and isDeleteButtonVisible is 9, while any name not
     * listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankName", "bankShortName", "cardNumber", "bankCode", "bin", "cardToken", "cartType",
        "useThreeD", "isSelected", "isDeleteButtonVisible"
    )
    /**
     * Both string adapters come from the same String lookup. The non-null rule for cardToken is
     * enforced by the explicit null checks in fromJson, not by the adapter itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bankName")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardToken")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "useThreeD")

    @Volatile
    private var constructorRef: Constructor<SavedCardEntity>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(SavedCardEntity)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SavedCardEntity {
        var bankName: String? = null
        var bankShortName: String? = null
        var cardNumber: String? = null
        var bankCode: String? = null
        var bin: String? = null
        var cardToken: String? = null
        var cartType: String? = null
        // useThreeD has no default, so it starts null and stays null only if its key is absent.
        // isSelected and isDeleteButtonVisible start at their constructor defaults of false.
        var useThreeD: Boolean? = null
        var isSelected: Boolean? = false
        var isDeleteButtonVisible: Boolean? = false
        // Each set bit marks a constructor parameter that should take its default. The mask starts
        // as all ones; reading isSelected clears bit 8 (value 256) and reading
        // isDeleteButtonVisible clears bit 9 (value 512).
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bankName
                    bankName = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // bankShortName
                    bankShortName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // cardNumber
                    cardNumber = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    // bankCode
                    bankCode = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // bin
                    bin = nullableStringAdapter.fromJson(reader)
                }

                // A JSON null for cardToken fails here with unexpectedNull, whereas a missing key
                // fails only after the loop, with missingProperty.
                5 -> {
                    // cardToken
                    cardToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardToken", "cardToken", reader)
                }

                6 -> {
                    // cartType
                    cartType = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    // useThreeD
                    useThreeD = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useThreeD", "useThreeD", reader)
                }

                8 -> {
                    // isSelected
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    // isDeleteButtonVisible
                    isDeleteButtonVisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isDeleteButtonVisible",
                            "isDeleteButtonVisible",
                            reader
                        )
                    mask = mask and 0xfffffdff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, which leaves the reader at the
                    // next key, so unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -769 is -1 with bits 8 and 9 cleared (-1 - 256 - 512), so it means both defaulted keys
        // were present. For example, if only isSelected appeared, mask is -257 and this test
        // fails. The reflective path then runs with bit 9 still set, so isDeleteButtonVisible
        // takes its default.
        if (mask == -769) {
            // All parameters with defaults are set, invoke the constructor directly
            return SavedCardEntity(
                bankName = bankName,
                bankShortName = bankShortName,
                cardNumber = cardNumber,
                bankCode = bankCode,
                bin = bin,
                cardToken = cardToken
                    ?: throw Util.missingProperty("cardToken", "cardToken", reader),
                cartType = cartType,
                useThreeD = useThreeD
                    ?: throw Util.missingProperty("useThreeD", "useThreeD", reader),
                isSelected = isSelected!!,
                isDeleteButtonVisible = isDeleteButtonVisible!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SavedCardEntity> = this.constructorRef
                ?: SavedCardEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The synthetic constructor takes the ten values, then the mask, then a null marker
            // argument. For each parameter whose mask bit is set, it uses the declared default
            // instead of the value passed.
            return localConstructor.newInstance(
                bankName,
                bankShortName,
                cardNumber,
                bankCode,
                bin,
                cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader),
                cartType,
                useThreeD ?: throw Util.missingProperty("useThreeD", "useThreeD", reader),
                isSelected,
                isDeleteButtonVisible,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SavedCardEntity?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, including null strings, in the same order and under the same
        // names that the options table reads, so toJson output matches the keys fromJson expects.
        writer.beginObject()
        writer.name("bankName")
        nullableStringAdapter.toJson(writer, value.bankName)
        writer.name("bankShortName")
        nullableStringAdapter.toJson(writer, value.bankShortName)
        writer.name("cardNumber")
        nullableStringAdapter.toJson(writer, value.cardNumber)
        writer.name("bankCode")
        nullableStringAdapter.toJson(writer, value.bankCode)
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value.bin)
        writer.name("cardToken")
        stringAdapter.toJson(writer, value.cardToken)
        writer.name("cartType")
        nullableStringAdapter.toJson(writer, value.cartType)
        writer.name("useThreeD")
        booleanAdapter.toJson(writer, value.useThreeD)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("isDeleteButtonVisible")
        booleanAdapter.toJson(writer, value.isDeleteButtonVisible)
        writer.endObject()
    }
}
