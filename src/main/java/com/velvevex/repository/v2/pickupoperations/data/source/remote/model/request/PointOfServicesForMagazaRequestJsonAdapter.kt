/*
 * Converts the store request between JSON and PointOfServicesForMagazaRequest. fromJson records in
 * a bit mask whether stock was read. If it was, the plain constructor is used. If not, Kotlin's
 * default-argument constructor is found by reflection and cached. toJson always writes both keys.
 */
package com.velvevex.repository.v2.pickupoperations.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointOfServicesForMagazaRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointOfServicesForMagazaRequest>() {

    /**
     * Positions here match the when branches: 0 is productId and 1 is stock. Any other key gives
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "stock")
    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")
    private val stockAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "stock")

    @Volatile
    private var cachedConstructor: Constructor<PointOfServicesForMagazaRequest>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PointOfServicesForMagazaRequest)"
    }

    override fun fromJson(reader: JsonReader): PointOfServicesForMagazaRequest {
        var productId: String? = null
        var stock: Boolean? = false
        // Bit 1 (value 2) stays set while stock is unread. Reading stock clears it: -1 and -3
        // gives -3.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            val selectName = reader.selectName(options)

            // Unknown keys are skipped together with their values. A repeated key keeps its last
            // value. A JSON null for either field throws.
            when (selectName) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> productId = productIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)

                1 -> {
                    stock = stockAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stock", "stock", reader)
                    mask = mask and -3
                }
            }
        }
        reader.endObject()

        // {"productId":"A1","stock":false} leaves mask at -3 and builds directly with stock false.
        // {"productId":"A1"} keeps mask at -1 and takes the reflective path, which gives stock
        // true.
        if (mask == -3) {
            if (productId != null) {
                return PointOfServicesForMagazaRequest(productId, stock!!)
            }

            throw Util.missingProperty("productId", "productId", reader)
        }

        // Defaulted properties go through the synthetic constructor with the presence mask
        val localConstructor: Constructor<PointOfServicesForMagazaRequest> =
            cachedConstructor ?: PointOfServicesForMagazaRequest::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { cachedConstructor = it }

        if (productId != null) {
            // Bit 1 set in mask makes the constructor use stock's declared default of true instead
            // of the passed value. The trailing null fills the marker parameter.
            return localConstructor.newInstance(productId, stock, mask, null)
        }

        throw Util.missingProperty("productId", "productId", reader)
    }

    /**
     * A null value throws. stock is written even when it equals its default.
     */
    override fun toJson(writer: JsonWriter, value_: PointOfServicesForMagazaRequest?) {
        with(
            value_ ?: throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        ) {
            writer.beginObject()
            writer.name("productId")
            productIdAdapter.toJson(writer, productId)
            writer.name("stock")
            stockAdapter.toJson(writer, stock)
            writer.endObject()
        }
    }
}
