/*
 * Reads and writes CategoriesResponse, mapping its single property to the JSON key "L1". It
 * mirrors the generated BrandsResponse adapter with one mask bit. A present key, even one holding
 * null, takes the direct constructor path. A missing key goes through the cached defaults
 * constructor.
 */
package com.velvevex.repository.data.categories.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoriesResponse>() {
    /**
     * The wire name "L1" is matched here, not the Kotlin property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("L1")

    private val nullableListOfCategoryLayerOneResponseAdapter:
            JsonAdapter<List<CategoryLayerOneResponse>?> =
        moshi.adapter<List<CategoryLayerOneResponse>?>(Types.newParameterizedType(List::class.java,
            CategoryLayerOneResponse::class.java), emptySet(), "layerOneCategories")

    @Volatile
    private var constructorRef: Constructor<CategoriesResponse>? = null

    override fun fromJson(reader: JsonReader): CategoriesResponse? {
        // All bits start set; bit 0 clears once "L1" is read, and a later duplicate "L1"
        // overwrites the earlier list.
        var mask0 = -1
        reader.beginObject()
        var layerOneCategories: List<CategoryLayerOneResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layerOneCategories =
                        nullableListOfCategoryLayerOneResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Other keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 is cleared, so "L1" was present. An object without "L1" leaves -1 and
        // takes the defaults path, giving a null list.
        if (mask0 == -2) {
            return CategoriesResponse(
                layerOneCategories = layerOneCategories
            )
        } else {
            // Looked up once and cached; the parameters are the list, the mask and the marker.
            val localConstructor: Constructor<CategoriesResponse> =
                constructorRef ?: CategoriesResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                layerOneCategories,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoriesResponse?) {
        // Writing a null root throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("L1")
        nullableListOfCategoryLayerOneResponseAdapter.toJson(writer, value.layerOneCategories)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
    }
}
