/*
 * Converts PointOfServiceRequest to and from JSON with Moshi. fromJson reads keys in any order
 * through the options table and records in a bit mask whether stock was present. It then calls
 * either the primary constructor or Kotlin's default-argument constructor, which it looks up by
 * reflection once and caches. toJson always writes both keys.
 */
package com.telvonia.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PointOfServiceRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointOfServiceRequest>() {
    /**
     * Each name's position in this list is the index selectName returns, so it must stay aligned
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "stock")

    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    private val stockAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "stock")

    /**
     * Holds the cached default-argument constructor; it is volatile so a lookup done on one thread
     * is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<PointOfServiceRequest>? = null

    @Suppress("VALUE_PARAMETER_NOT_USED")
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PointOfServiceRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PointOfServiceRequest {
        // Bit mask of parameters left at their default value
        var mask: Int = -1
        reader.beginObject()
        var productId: String? = null
        // This is only a placeholder; when stock is absent, the default-argument constructor
        // replaces it with true.
        var stock: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, while a missing key is only caught after
                // the object ends.
                0 -> productId = this.productIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "productId",
                        "productId",
                        reader)

                1 -> {
                    stock = this.stockAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stock", "stock", reader)
                    // Clears bit 1 (value 2), which is the stock parameter's bit: -1 and -3 gives
                    // -3.
                    mask = mask and -3
                }
            }
        }
        reader.endObject()
        // A mask of -3 means stock was read, so no default is needed. For {"productId":"A"} the
        // mask stays -1, the else branch runs, and the constructor sets stock to true.
        return if (mask == -3) {
            if (productId == null) {
                throw Util.missingProperty("productId", "productId", reader)
            } else {
                PointOfServiceRequest(productId, stock)
            }
        } else {
            var localConstructor: Constructor<PointOfServiceRequest>? = this.constructorRef
            if (localConstructor == null) {
                val requestClass: Class<PointOfServiceRequest> = PointOfServiceRequest::class.java
                localConstructor = requestClass.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            if (productId == null) {
                throw Util.missingProperty("productId", "productId", reader)
            } else {
                // The trailing null fills the DefaultConstructorMarker slot.
                localConstructor.newInstance(productId, stock, mask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: PointOfServiceRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("productId")
            productIdAdapter.toJson(writer, value.productId)
            writer.name("stock")
            stockAdapter.toJson(writer, value.stock)
            writer.endObject()
        }
    }
}
