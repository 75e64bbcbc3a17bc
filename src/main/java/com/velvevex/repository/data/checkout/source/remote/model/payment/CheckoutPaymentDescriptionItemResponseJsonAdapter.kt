/*
 * Converts CheckoutPaymentDescriptionItemResponse to and from JSON, where the property description
 * is stored under the key "desc". fromJson matches keys against the options table and clears one
 * mask bit per key it reads. When both keys were seen it calls the primary constructor. Otherwise
 * it uses the cached reflective defaults constructor, so absent fields get their declared null
 * defaults. toJson always writes "desc" and then "text".
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutPaymentDescriptionItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutPaymentDescriptionItemResponse>() {

    /**
     * The position in this list is the index that selectName returns: 0 for "desc" and 1 for
     * "text". The when branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "desc",
        "text"
    )

    /**
     * A single String adapter serves both properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads may
     * both look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutPaymentDescriptionItemResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutPaymentDescriptionItemResponse)"

    override fun fromJson(reader: JsonReader): CheckoutPaymentDescriptionItemResponse {
        var description: String? = null
        var textArg: String? = null

        var mask: Int
        reader.beginObject()
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    textArg = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. Example: a payload
        // with only "text" leaves the mask at -3, so bit 0 tells the defaults constructor to
        // supply description.
        return if (mask == -4)
            CheckoutPaymentDescriptionItemResponse(description, textArg)
        else {
            val localConstructor: Constructor<CheckoutPaymentDescriptionItemResponse> =
                this.constructorRef
                    ?: CheckoutPaymentDescriptionItemResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask follows the two values, and the trailing marker argument is null. Parameter
            // order must match the getDeclaredConstructor signature above.
            localConstructor.newInstance(
                description,
                textArg,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: CheckoutPaymentDescriptionItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written. Whether a null value appears depends on the writer's
        // serializeNulls setting.
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

}
