/*
 * Converts CheckoutPaymentOptionItemResponse to and from a JSON object with Moshi, by key name.
 * fromJson reads keys in any order, keeps a bit mask of which keys it saw, and then builds the
 * object. If all keys were seen it calls the plain constructor. Otherwise it calls the defaults
 * constructor, which it looks up once by reflection and caches in constructorRef. toJson writes
 * the same eight keys back in a fixed order.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutPaymentOptionItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutPaymentOptionItemResponse>() {

    /**
     * The order of these names fixes the index selectName returns, and that index selects both the
     * when branch and the mask bit: code is 0 and bit 0, up to isSelected at 7 and bit 7.
     */
    private val options = JsonReader.Options.of(
        "code",
        "iban",
        "bankName",
        "bankCode",
        "cardFamily",
        "only3d",
        "optionTextDetails",
        "isSelected"
    )

    /**
     * One String adapter serves all five string keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * javaObjectType asks for boxed Boolean, so a JSON null can become a null only3d.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "only3d")

    private val optionTextDetailResponseAdapter: JsonAdapter<OptionTextDetailResponse?> =
        moshi.adapter(OptionTextDetailResponse::class.java, emptySet(), "optionTextDetails")

    /**
     * Boolean::class.java is the primitive boolean type, which matches the non-null isSelected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentOptionItemResponse>? = null

    /**
     * The capacity of 55 is exactly the length of the result: 21 characters of prefix, 33 of class
     * name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CheckoutPaymentOptionItemResponse").append(')')
    }

    /**
     * A key that appears twice is read twice: the later value wins and the same mask bit is
     * cleared again, so duplicates do not change the mask test.
     */
    override fun fromJson(reader: JsonReader): CheckoutPaymentOptionItemResponse {
        // Starts as false rather than null. If the key is absent, this placeholder reaches the
        // defaults constructor, which ignores it because bit 7 is still set.
        var isSelected: Boolean? = false
        reader.beginObject()

        var code: String? = null
        var iban: String? = null
        var bankName: String? = null
        var bankCode: String? = null
        var cardFamily: String? = null
        var only3d: Boolean? = null
        var optionTextDetails: OptionTextDetailResponse? = null
        // All 32 bits start set, and each key that is read clears its own bit. With all eight keys
        // present the mask ends at 0xffffff00.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Each constant has exactly one zero bit, at the key's index. Here 0xfffffffe
                    // clears bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    iban = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bankName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    bankCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    cardFamily = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    only3d = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    optionTextDetails = optionTextDetailResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // An absent isSelected falls back to its default, but a null result here
                    // raises an error naming the property and the reader's path.
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isSelected",
                            "isSelected",
                            reader
                        )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Keys not in options are dropped with their whole value, nested objects
                    // included, so unknown fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every property was present: no defaults needed.
        return if (mask0 == 0xffffff00.toInt()) {
            // isSelected!! holds in this branch because reaching it needs bit 7 cleared, which
            // happens only after case 7 assigned a non-null value.
            CheckoutPaymentOptionItemResponse(
                code,
                iban,
                bankName,
                bankCode,
                cardFamily,
                only3d,
                optionTextDetails,
                isSelected!!
            )
        } else {
            // The synthetic defaults constructor fills in the properties whose mask bit is still set.
            val localConstructor: Constructor<CheckoutPaymentOptionItemResponse> =
                this.constructorRef
                    ?: CheckoutPaymentOptionItemResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        OptionTextDetailResponse::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: with only code and isSelected present, the mask is 0xffffff7e. Bits 1 to 6
            // are still set, so iban through optionTextDetails take their defaults, while code and
            // isSelected keep the parsed values. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                code,
                iban,
                bankName,
                bankCode,
                cardFamily,
                only3d,
                optionTextDetails,
                isSelected,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused here. Callers who need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutPaymentOptionItemResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // The key names match options exactly, so output from toJson can be read back by fromJson.
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)

        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)

        writer.name("bankCode")
        stringAdapter.toJson(writer, value_.bankCode)

        writer.name("cardFamily")
        stringAdapter.toJson(writer, value_.cardFamily)

        writer.name("only3d")
        nullableBooleanAdapter.toJson(writer, value_.only3d)

        writer.name("optionTextDetails")
        optionTextDetailResponseAdapter.toJson(writer, value_.optionTextDetails)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)

        writer.endObject()
    }
}
