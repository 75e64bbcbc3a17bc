/*
 * Converts PaymentTransferDto to and from JSON with Moshi, reading and writing seven nullable
 * string properties through one shared string adapter. fromJson matches each key by its index in
 * options and stores the value in a local. It also clears that key's bit in a mask. It then builds
 * the object either through the primary constructor or through a reflected defaults constructor
 * that is looked up once and cached in constructorRef. toJson writes the same seven keys in the
 * same order. Keys not listed in options are skipped on read, so extra fields in the payload do
 * not cause a failure.
 */
package com.velvevex.repository.model.hybrisdto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentTransferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentTransferDto>() {
    /**
     * The index of each name here is the selectName result that the when branches in fromJson rely
     * on, so reordering the names means renumbering those branches and their mask bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accountOwner",
            "code",
            "cartId",
            "ownerIban",
            "paymentMethod",
            "storeId",
            "pickUpStore",
        )

    /**
     * One adapter serves all seven fields because each one is a String?, so a JSON null is stored
     * as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountOwner",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentTransferDto)"

    override fun fromJson(reader: JsonReader): PaymentTransferDto {
        var accountOwner: String? = null
        var code: String? = null
        var cartId: String? = null
        var ownerIban: String? = null
        var paymentMethod: String? = null
        var storeId: String? = null
        var pickUpStore: String? = null
        reader.beginObject()
        // The mask starts with all bits set, and each key read clears its own bit even when its
        // value is JSON null, so a cleared bit means the key was present. For example, if only
        // accountOwner and cartId are present, -1 and ~1 gives -2, then -2 and ~4 gives -6.
        var mask0 = -1
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    accountOwner = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    ownerIban = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    pickUpStore = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties present: call the primary constructor directly.
        return if (mask0 == -128) {
            PaymentTransferDto(
                accountOwner = accountOwner,
                code = code,
                cartId = cartId,
                ownerIban = ownerIban,
                paymentMethod = paymentMethod,
                storeId = storeId,
                pickUpStore = pickUpStore,
            )
        } else {
            // This lazily finds the constructor that takes the seven values, the mask and a
            // marker. A set mask bit tells it to use that parameter's default. Two concurrent
            // callers may both do the lookup, which only repeats the same work.
            val localConstructor: Constructor<PaymentTransferDto> =
                this.constructorRef ?:
                    PaymentTransferDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null is passed for the marker parameter.
            localConstructor.newInstance(
                accountOwner,
                code,
                cartId,
                ownerIban,
                paymentMethod,
                storeId,
                pickUpStore,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<PaymentTransferDto>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: PaymentTransferDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All seven keys are written on every call; whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accountOwner")
        nullableStringAdapter.toJson(writer, value_.accountOwner)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.name("ownerIban")
        nullableStringAdapter.toJson(writer, value_.ownerIban)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("pickUpStore")
        nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.endObject()
    }
}
