/*
 * Converts CraftgateSavedCardInfoResponse to and from JSON with Moshi, mapping the five numbered
 * JSON keys onto its properties. fromJson stores each recognised value in a local and records in a
 * bitmask which keys appeared. It then builds the object through the plain constructor when all
 * five appeared. Otherwise it uses the Kotlin defaults constructor, found by reflection once and
 * cached in constructorRef. toJson writes all five keys in a fixed order.
 */
package com.velvevex.repository.data.cardoperations.craftgatesavedcards.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [CraftgateSavedCardInfoResponse].
 *
 * @see CraftgateSavedCardInfoResponse
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "DEPRECATION", "JsonAdapterAnnotationOnUnsupportedType", "FunctionName",
    "ConstPropertyName", "ClassName", "DEPRECATION_ERROR", "EmptyRange", "LocalVariableName")
public class CraftgateSavedCardInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CraftgateSavedCardInfoResponse>() {
    /**
     * The option indexes 0 to 4 follow the order of the five properties and drive the when in
     * fromJson; reordering this list would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lidioPassTxt1", "lidioPassTxt2",
        "lidioPassTxt3", "lidioPassTxt4", "lidioPassTxt5")
    /**
     * A single nullable String adapter serves all five fields, so a JSON null reads as null
     * instead of throwing as the delete-request adapter does.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "savedCardConfirmationMessage")

    @Volatile
    private var constructorRef: Constructor<CraftgateSavedCardInfoResponse>? = null

    public override fun fromJson(reader: JsonReader): CraftgateSavedCardInfoResponse {
        var savedCardConfirmationMessage: String? = null
        var termsOfServiceUrl: String? = null
        var privacyPolicyUrl: String? = null
        var savedCardActivationMessage: String? = null
        var savedCardInfoText: String? = null

        // Starts with all 32 bits set; reading key i clears bit i, so bits still set in the low
        // five mark properties that must take their defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    savedCardConfirmationMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    termsOfServiceUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    privacyPolicyUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    savedCardActivationMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    savedCardInfoText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // 0xffffffe0 is -1 with its low five bits cleared, meaning every key was read. Example:
        // with only lidioPassTxt1 and lidioPassTxt3, mask0 ends as 0xfffffffa, so the reflective
        // branch runs and the other three properties get their defaults.
        return if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CraftgateSavedCardInfoResponse(
              savedCardConfirmationMessage = savedCardConfirmationMessage,
              termsOfServiceUrl = termsOfServiceUrl,
              privacyPolicyUrl = privacyPolicyUrl,
              savedCardActivationMessage = savedCardActivationMessage,
              savedCardInfoText = savedCardInfoText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CraftgateSavedCardInfoResponse> = this.constructorRef ?:
                CraftgateSavedCardInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Caches the constructor so that later calls skip getDeclaredConstructor.
                    this.constructorRef = it
                }
            // The defaults constructor treats each set bit of mask0 as "use the declared default"
            // for that argument, and the trailing null fills its marker parameter.
            localConstructor.newInstance(savedCardConfirmationMessage, termsOfServiceUrl,
                    privacyPolicyUrl, savedCardActivationMessage, savedCardInfoText, mask0, null)
        }
    }

    /**
     * A null value throws instead of being written as JSON null; wrap this adapter with nullSafe()
     * for nullable values.
     */
    public override fun toJson(writer: JsonWriter, value: CraftgateSavedCardInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lidioPassTxt1")
        stringAdapter.toJson(writer, value.savedCardConfirmationMessage)
        writer.name("lidioPassTxt2")
        stringAdapter.toJson(writer, value.termsOfServiceUrl)
        writer.name("lidioPassTxt3")
        stringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("lidioPassTxt4")
        stringAdapter.toJson(writer, value.savedCardActivationMessage)
        writer.name("lidioPassTxt5")
        stringAdapter.toJson(writer, value.savedCardInfoText)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CraftgateSavedCardInfoResponse").append(')')
    }
}
