/*
 * Reads and writes BrandsResponse JSON through Moshi. fromJson records which keys appeared in a
 * bitmask. When both are present it calls the plain constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches. Each list is delegated
 * to its own element adapter, built once per adapter instance.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.velvevex.repository.model.entities.brand.BrandEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandsResponse>() {
    /**
     * Index order matters: selectName returns 0 for topBrands and 1 for brands, and the when
     * branches depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topBrands", "brands")

    private val nullableListOfTopBrandItemResponseAdapter:
            JsonAdapter<List<TopBrandItemResponse>?> =
        moshi.adapter<List<TopBrandItemResponse>?>(Types.newParameterizedType(List::class.java,
            TopBrandItemResponse::class.java), emptySet(), "topBrands")

    private val nullableListOfBrandEntityAdapter: JsonAdapter<List<BrandEntity>?> =
        moshi.adapter<List<BrandEntity>?>(Types.newParameterizedType(List::class.java,
            BrandEntity::class.java), emptySet(), "brands")

    /**
     * Lazily filled cache of the defaults constructor. If two threads miss at once, both look it
     * up and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<BrandsResponse>? = null

    override fun fromJson(reader: JsonReader): BrandsResponse? {
        // Every bit starts set, meaning "use default"; a matching key clears its bit, even when
        // its JSON value is null.
        var mask0 = -1
        reader.beginObject()
        var topBrands: List<TopBrandItemResponse>? = null
        var brands: List<BrandEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    topBrands = nullableListOfTopBrandItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    brands = nullableListOfBrandEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Unknown keys are dropped with their whole value, so extra server fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 has only bits 0 and 1 clear, so both keys were seen. If only "brands" came, the mask
        // is -1 and ~2, which is -3. Bit 0 stays set, so the else branch applies topBrands'
        // default.
        if (mask0 == -4) {
            return BrandsResponse(
                topBrands = topBrands,
                brands = brands
            )
        } else {
            // The synthetic constructor takes both lists, then the mask, then a marker, passed
            // here as null.
            val localConstructor: Constructor<BrandsResponse> = constructorRef ?:
                    BrandsResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            return localConstructor.newInstance(
                topBrands,
                brands,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandsResponse?) {
        // A null root is rejected; callers must use a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in fixed order, topBrands then brands.
        writer.name("topBrands")
        nullableListOfTopBrandItemResponseAdapter.toJson(writer, value.topBrands)
        writer.name("brands")
        nullableListOfBrandEntityAdapter.toJson(writer, value.brands)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("BrandsResponse").append(')')
    }
}
