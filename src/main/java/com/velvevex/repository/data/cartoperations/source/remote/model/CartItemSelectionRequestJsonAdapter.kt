/*
 * Converts CartItemSelectionRequest to and from a JSON object with the string keys storeId,
 * cartId, entryNumber and entryId. fromJson reads the keys in any order into locals and clears one
 * bit of a mask for each key it finds. It then chooses between the plain constructor and a
 * reflective default-argument constructor. toJson writes all four keys in a fixed order through
 * one shared nullable String adapter. The only state kept between calls is the cached reflective
 * constructor.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartItemSelectionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemSelectionRequest>() {

    /**
     * The index order here must match the when branches in fromJson: position 0 is storeId and
     * position 3 is entryId, so reordering the names would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storeId",
        "cartId",
        "entryNumber",
        "entryId",
    )

    /**
     * One adapter serves all four fields; it is nullable, so an explicit JSON null is accepted and
     * stored as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "storeId"
    )

    @Volatile
    private var cachedConstructor: Constructor<CartItemSelectionRequest>? = null

    override fun fromJson(reader: JsonReader): CartItemSelectionRequest {
        reader.beginObject()

        // The mask starts with every bit set, and bit n is cleared when the key at options index n
        // appears, even if its value is null.
        var mask = -1
        var storeId: String? = null
        var cartId: String? = null
        var entryNumber: String? = null
        var entryId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeId = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 0).inv())
                }

                1 -> {
                    cartId = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 1).inv())
                }

                2 -> {
                    entryNumber = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 2).inv())
                }

                3 -> {
                    entryId = stringAdapter.fromJson(reader)
                    mask = mask and ((1 shl 3).inv())
                }

                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so the loop can go
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -16 is -1 with bits 0 to 3 cleared, which means every key was present, so the
        // constructor is called directly.
        return if (mask == -16) {
            CartItemSelectionRequest(
                storeId,
                cartId,
                entryNumber,
                entryId,
            )
        } else {
            // When a key is missing, its bit stays set, and the mask goes to the constructor
            // Kotlin generates for default arguments, which uses the default for each set bit; for
            // example, a body without entryId leaves the mask at -8.
            val constructor = cachedConstructor
                ?: CartItemSelectionRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { cachedConstructor = it }

            constructor.newInstance(
                storeId,
                cartId,
                entryNumber,
                entryId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CartItemSelectionRequest?) {
        // A null request is rejected here; wrapping the adapter with nullSafe() handles that case
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)

        writer.name("cartId")
        stringAdapter.toJson(writer, value.cartId)

        writer.name("entryNumber")
        stringAdapter.toJson(writer, value.entryNumber)

        writer.name("entryId")
        stringAdapter.toJson(writer, value.entryId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartItemSelectionRequest)"
}
