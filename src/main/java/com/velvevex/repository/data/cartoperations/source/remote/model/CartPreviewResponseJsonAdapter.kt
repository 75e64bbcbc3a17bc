/*
 * Converts CartPreviewResponse to and from JSON, mapping the JSON key cartItems onto the
 * cartItemRepositories property. fromJson reads each known key through its own adapter and
 * requires cartId to be present and non-null. Other fields are left null when their keys are
 * absent. Only guid, the one parameter with a default, is tracked in the mask, and a missing guid
 * sends construction through a reflective default-argument constructor. toJson writes all five
 * keys in a fixed order and rejects a null value.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartPreviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartPreviewResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cartId",
        "cartItems",
        "totalPrice",
        "totalProductCount",
        "guid",
    )

    private val cartIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cartId",
    )

    /**
     * This adapter is built from a parameterized List<CartItemResponse> type, so each element is
     * read by the CartItemResponse adapter; the name argument is the property name, not the JSON
     * key.
     */
    private val cartItemRepositoriesAdapter: JsonAdapter<List<CartItemResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartItemResponse::class.java),
        emptySet(),
        "cartItemRepositories",
    )

    private val totalPriceAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(
        PriceEntity::class.java,
        emptySet(),
        "totalPrice",
    )

    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null instead of failing as
     * it would for a primitive.
     */
    private val totalProductCountAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "totalProductCount",
    )

    private val guidAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "guid",
    )

    @Volatile
    private var cachedConstructor: Constructor<CartPreviewResponse>? = null

    override fun fromJson(reader: JsonReader): CartPreviewResponse {
        reader.beginObject()

        var cartId: String? = null
        var cartItemRepositories: List<CartItemResponse>? = null
        var totalPrice: PriceEntity? = null
        var totalProductCount: Int? = null
        var guid: String? = null

        // Only bit 4 is used, matching guid's place as the fifth constructor parameter.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartId = cartIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cartId", "cartId", reader)

                // cartItems, totalPrice and totalProductCount are nullable and have no defaults,
                // so leaving them unset has the same effect as a JSON null, and they need no mask
                // bit.
                1 -> cartItemRepositories = cartItemRepositoriesAdapter.fromJson(reader)

                2 -> totalPrice = totalPriceAdapter.fromJson(reader)

                3 -> totalProductCount = totalProductCountAdapter.fromJson(reader)

                // The bit is cleared whether the value is a string or an explicit null.
                4 -> guid = guidAdapter.fromJson(reader).also {
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A cartId key that never appeared fails here; an explicit null for cartId has already
        // failed during the read.
        val requiredCartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader)

        // 0xFFFFFFEF is -17, which is -1 with bit 4 cleared, so this branch runs only when guid
        // was in the JSON.
        return if (mask == 0xFFFFFFEF.toInt()) {
            CartPreviewResponse(
                requiredCartId,
                cartItemRepositories,
                totalPrice,
                totalProductCount,
                guid,
            )
        } else {
            // The parameter list must match the generated constructor exactly: the five property
            // types, then the int mask and the marker. List is erased to List::class.java, and
            // Int::class.javaObjectType matches the nullable Int parameter.
            val constructor = cachedConstructor ?: CartPreviewResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                PriceEntity::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

            // Example: a body without guid keeps the mask at -1, and the set bit 4 tells the
            // constructor to use the null default for guid; the trailing null fills the marker
            // slot.
            constructor.newInstance(
                requiredCartId,
                cartItemRepositories,
                totalPrice,
                totalProductCount,
                guid,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CartPreviewResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("cartId")
        cartIdAdapter.toJson(writer, value.cartId)

        writer.name("cartItems")
        cartItemRepositoriesAdapter.toJson(writer, value.cartItemRepositories)

        writer.name("totalPrice")
        totalPriceAdapter.toJson(writer, value.totalPrice)

        writer.name("totalProductCount")
        totalProductCountAdapter.toJson(writer, value.totalProductCount)

        writer.name("guid")
        guidAdapter.toJson(writer, value.guid)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartPreviewResponse)"
}
