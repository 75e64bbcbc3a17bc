/*
 * Converts ZensaRioResponse to and from JSON with one Moshi adapter per property type. fromJson
 * tracks the keys it sees in a bit mask and falls back to the cached, reflected defaults
 * constructor when any key is absent. toJson always emits all three names in declaration order.
 */
package com.velvevex.repository.data.cartoperations.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
class ZensaRioResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZensaRioResponse>() {
    /**
     * selectName yields 0 for title, 1 for productCount and 2 for products, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "productCount",
        "products")

    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which matches the nullable
     * Int? property.
     */
    private val productCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "productCount")

    /**
     * Builds the List<ZensaRioProductModuleResponse> type at runtime so Moshi can choose an
     * element adapter, which the erased List::class alone would not provide.
     */
    private val productsAdapter: JsonAdapter<List<ZensaRioProductModuleResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ZensaRioProductModuleResponse::class.java), emptySet(), "products")

    override fun toString(): String = "GeneratedJsonAdapter(ZensaRioResponse)"

    @Volatile
    private var cachedConstructor: Constructor<ZensaRioResponse>? = null

    override fun fromJson(reader: JsonReader): ZensaRioResponse {
        var title: String? = null
        var productCount: Int? = null
        var products: List<ZensaRioProductModuleResponse>? = null
        // Starts as all ones. The branches clear bit 0, 1 or 2 for title, productCount or
        // products, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    productCount = productCountAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body carrying only title and productCount leaves mask0 at 0xfffffffc rather than
        // 0xfffffff8, so products takes its default through the else branch.
        return if (mask0 == 0xfffffff8.toInt()) {
            ZensaRioResponse(
                title = title,
                productCount = productCount,
                products = products
            )
        } else {
            // The parameter types mirror the synthetic constructor: the three properties, then the
            // int mask, then the marker, which is passed as null.
            val localConstructor = cachedConstructor ?:
            ZensaRioResponse::class.java.getDeclaredConstructor(String::class.java,
               Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).apply { cachedConstructor = this }
            localConstructor.newInstance(
                title,
                productCount,
                products,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ZensaRioResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("productCount")
        productCountAdapter.toJson(writer, value_.productCount)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
