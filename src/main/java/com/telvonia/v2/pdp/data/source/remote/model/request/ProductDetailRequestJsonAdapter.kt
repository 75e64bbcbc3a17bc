/*
 * Converts ProductDetailRequest to and from JSON. Reading collects the three keys into locals and
 * uses mask0 to track whether the optional checkProduct key appeared. When it did, the primary
 * constructor is called directly; otherwise a reflective call to the Kotlin default-arguments
 * constructor lets the declared default apply. Writing always emits all three names.
 */
package com.telvonia.v2.pdp.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON Adapter for [ProductDetailRequest].
 */
class ProductDetailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailRequest>() {
    @Volatile
    private var constructorCache: Constructor<ProductDetailRequest>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "productId",
            "checkProduct")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "storeId")

    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "checkProduct")

    override fun fromJson(reader: JsonReader): ProductDetailRequest {
        var storeId: String? = null
        var productId: String? = null
        var checkProduct: Boolean? = null
        // All bits set means every defaultable parameter still uses its default. Bit 2 (value 4)
        // belongs to checkProduct, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "productId", reader)
                2 -> {
                    // Unlike the required strings, an explicit null is accepted here, and it still
                    // counts as present.
                    checkProduct = booleanAdapter.fromJson(reader)
                    // Clears bit 2, so -1 and 0xfffffffb gives -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"storeId":"1","productId":"2","checkProduct":true} leaves mask0 at -5 and
        // takes this branch. Without checkProduct, mask0 stays -1 and the else branch runs.
        return if (mask0 == -5) {
            ProductDetailRequest(
                    storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    productId = productId ?: throw Util.missingProperty("productId", "productId",
                    reader),
                    checkProduct = checkProduct
            )
        } else {
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<ProductDetailRequest> =
                this.constructorCache ?:
                    ProductDetailRequest::class.java.getDeclaredConstructor(String::class.java,
                             String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The arguments follow the synthetic constructor's shape: the three properties, the
            // mask telling Kotlin which defaults to apply, and a null marker. Missing required
            // strings still fail before the call.
            localConstructor.newInstance(
                    storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                    productId ?: throw Util.missingProperty("productId", "productId", reader),
                    checkProduct,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("checkProduct")
        booleanAdapter.toJson(writer, value_.checkProduct)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ProductDetailRequest").append(')')
            }
}
