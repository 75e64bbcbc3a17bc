/*
 * Converts MobilePaymentDto to and from JSON for Moshi. fromJson requires code, cartId,
 * paymentMethod and storeId as non-null strings, treats pickUpStore as optional and nullable, and
 * skips unknown keys. A bit mask records whether pickUpStore was present. If it was, the primary
 * constructor is called directly. Otherwise a default-argument constructor is found by reflection,
 * cached in a volatile field and given the mask. toJson writes all five names in declaration
 * order.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MobilePaymentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MobilePaymentDto>() {
    /**
     * selectName returns the position in this list, which the when branches in fromJson match by
     * number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "cartId", "paymentMethod",
        "storeId", "pickUpStore")

    /**
     * This adapter is shared by the four required fields, and each caller turns a null result into
     * an unexpectedNull exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pickUpStore")

    @Volatile
    private var constructorRef: Constructor<MobilePaymentDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MobilePaymentDto)"

    override fun fromJson(reader: JsonReader): MobilePaymentDto {
        var code: String? = null
        var cartId: String? = null
        var paymentMethod: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        // Only bit 4, for pickUpStore, is ever cleared; the required fields clear no bit, and
        // their absence throws missingProperty below instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null here fails at once
                // rather than after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    cartId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cartId", "cartId", reader)
                }
                2 -> {
                    paymentMethod = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentMethod", "paymentMethod",
                            reader)
                }
                3 -> {
                    storeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                }
                4 -> {
                    pickUpStore = nullableStringAdapter.fromJson(reader)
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
        // Example: all four required keys plus pickUpStore set to null gives mask 0xffffffef, so
        // the direct constructor runs with a null pickUpStore; leaving pickUpStore out keeps the
        // mask at -1.
        if (mask0 == 0xffffffef.toInt()) {
            return MobilePaymentDto(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
                    "paymentMethod", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId",
                    reader),
                pickUpStore = pickUpStore
            )
        } else {
            // The parameter list mirrors the five properties followed by the int mask and the
            // marker type, and it must change whenever the class's constructor does, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<MobilePaymentDto> = this.constructorRef ?:
                MobilePaymentDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Missing required keys throw here as well, before newInstance runs, so the error
            // names the JSON property.
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
                paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
                    reader),
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                pickUpStore,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws, and a null pickUpStore goes to the nullable adapter, where the writer's
     * null handling decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value_: MobilePaymentDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("cartId")
        stringAdapter.toJson(writer, value_.cartId)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }
}
