/*
 * Converts CartItemRequest to and from a JSON object. fromJson reads each known key into a local
 * and records in a bit mask which defaulted fields it saw. It then calls the primary constructor,
 * or, if any defaulted field was absent, the Kotlin defaults constructor, which it looks up once
 * by reflection and caches. toJson writes all seven properties in the order of the name table.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartItemRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemRequest>() {
    /**
     * selectName returns an index into this list, so the branches in fromJson must follow this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "iId",
            "qty",
            "entryNumber",
            "embroideryColor",
            "embroideryFont",
            "embroideryPropertyCode",
            "embroideryString",
        )

    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "productId",
        )

    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "quantity",
        )

    /**
     * Uses the boxed Integer type, so an explicit JSON null is accepted and read as null.
     */
    private val entryNumberAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "entryNumber",
        )

    /**
     * One adapter serves all four embroidery fields for both reading and writing, despite the
     * single name it is given.
     */
    private val embroideryAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "embroideryColor",
        )

    @Volatile
    private var constructorCache: Constructor<CartItemRequest>? = null

    override fun fromJson(reader: JsonReader): CartItemRequest {
        reader.beginObject()
        var productId: String? = null
        var quantity: Int? = null
        var entryNumber: Int? = null
        var embroideryColor: String? = null
        var embroideryFont: String? = null
        var embroideryPropertyCode: String? = null
        var embroideryString: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra server fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required field throws at once. An absent required field
                // is detected only after the loop ends.
                0 ->
                    productId =
                        productIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productId", "iId", reader)

                1 ->
                    quantity =
                        quantityAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("quantity", "qty", reader)

                2 -> {
                    entryNumber = entryNumberAdapter.fromJson(reader)
                    // Bit 2 is entryNumber's parameter position. It is cleared even when the value
                    // read is null, because the key's presence, not its value, decides whether the
                    // default applies.
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    embroideryColor = embroideryAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    embroideryFont = embroideryAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    embroideryPropertyCode = embroideryAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    embroideryString = embroideryAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 has every bit set except bits 2 through 6, which happens only when all five
        // defaulted keys were present. For example, JSON with only iId and qty leaves the mask at
        // -1, so the else branch runs.
        return if (mask == 0xffffff83.toInt()) {

            CartItemRequest(
                productId = productId ?: throw Util.missingProperty("productId", "iId", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "qty", reader),
                entryNumber = entryNumber,
                embroideryColor = embroideryColor,
                embroideryFont = embroideryFont,
                embroideryPropertyCode = embroideryPropertyCode,
                embroideryString = embroideryString,
            )
        } else {

            // The synthetic constructor takes the seven properties, then an int whose set bits
            // select defaults, then a marker type that keeps it distinct from the primary
            // constructor.
            val localConstructor: Constructor<CartItemRequest> =
                constructorCache
                    ?: CartItemRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        Integer.TYPE,
                        Integer::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorCache = it }
            // Each bit still set in the mask makes Kotlin substitute that parameter's default. The
            // marker argument is passed as null.
            localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "iId", reader),
                quantity ?: throw Util.missingProperty("quantity", "qty", reader),
                entryNumber,
                embroideryColor,
                embroideryFont,
                embroideryPropertyCode,
                embroideryString,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemRequest?,
    ) {
        // A null object is refused here, so callers that need to write JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iId")
        productIdAdapter.toJson(writer, value.productId)
        writer.name("qty")
        quantityAdapter.toJson(writer, value.quantity)
        writer.name("entryNumber")
        entryNumberAdapter.toJson(writer, value.entryNumber)

        writer.name("embroideryColor")
        embroideryAdapter.toJson(writer, value.embroideryColor)

        writer.name("embroideryFont")
        embroideryAdapter.toJson(writer, value.embroideryFont)

        writer.name("embroideryPropertyCode")
        embroideryAdapter.toJson(writer, value.embroideryPropertyCode)

        writer.name("embroideryString")
        embroideryAdapter.toJson(writer, value.embroideryString)

        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("CartItemRequest").append(')')
        }
}
