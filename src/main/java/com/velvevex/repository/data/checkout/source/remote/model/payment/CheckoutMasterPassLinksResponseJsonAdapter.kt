/*
 * Converts CheckoutMasterPassLinksResponse to and from a JSON object with two optional string
 * keys. fromJson reads the keys in any order and records in a bit mask which ones appeared. It
 * then calls either the plain constructor or a Kotlin defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson writes both keys in a fixed order through the
 * same string adapter.
 */
package com.velvevex.repository.data.checkout.source.remote.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutMasterPassLinksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutMasterPassLinksResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "aboutMasterpass",
        "termsAndConditions"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "aboutMasterpass"
    )

    @Volatile
    private var constructorRef: Constructor<CheckoutMasterPassLinksResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckoutMasterPassLinksResponse)"

    override fun fromJson(reader: JsonReader): CheckoutMasterPassLinksResponse {
        var aboutMasterpass: String? = null
        var termsAndConditions: String? = null

        var mask: Int
        reader.beginObject()
        // Every bit starts set, meaning "use the default". Each key that is read clears its own
        // bit.
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys get index -1. Both the name and the value must be consumed, or
                    // the reader would stay stuck on them.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    aboutMasterpass = nullableStringAdapter.fromJson(reader)
                    // -2 clears bit 0. A JSON null still clears the bit, so an explicit null is
                    // passed instead of the default. A repeated key simply overwrites the earlier
                    // value.
                    mask = mask and -2
                }

                1 -> {
                    termsAndConditions = nullableStringAdapter.fromJson(reader)
                    mask = mask and -3
                }

            }
        }
        reader.endObject()

        // -4 means both bits are cleared. Example: if only aboutMasterpass is present, the mask is
        // -1 and -2 = -2, so bit 1 stays set and the defaults constructor supplies
        // termsAndConditions.
        return if (mask ==
            -4
        ) CheckoutMasterPassLinksResponse(
            aboutMasterpass,
            termsAndConditions
        ) else {
            val localConstructor: Constructor<CheckoutMasterPassLinksResponse> =
                this.constructorRef
                    ?: CheckoutMasterPassLinksResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                aboutMasterpass,
                termsAndConditions,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: CheckoutMasterPassLinksResponse?) {
        if (value_ == null) {
            // Only non-null values are accepted. The message points callers that need null support
            // to nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aboutMasterpass")
        nullableStringAdapter.toJson(writer, value_.aboutMasterpass)
        writer.name("termsAndConditions")
        nullableStringAdapter.toJson(writer, value_.termsAndConditions)
        writer.endObject()
    }

}
