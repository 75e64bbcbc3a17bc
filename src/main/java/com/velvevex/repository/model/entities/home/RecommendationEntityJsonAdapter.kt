/*
 * Reads and writes RecommendationEntity as a JSON object with keys ttl and prdLst. The title may
 * be null or absent, and then it stays null. The product list must be present and non-null.
 * Unknown keys are skipped. Writing always emits both keys in that order.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class RecommendationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendationEntity>() {

    /**
     * selectName returns the index of a matching key, 0 for ttl and 1 for prdLst, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ttl", "prdLst")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Builds the List<ProductItemEntity> type so that Moshi supplies a list adapter, which
     * converts each element with the ProductItemEntity adapter.
     */
    private val listOfProductItemEntityAdapter: JsonAdapter<List<ProductItemEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, *arrayOf<Type>(ProductItemEntity::class.java)), emptySet(), "productList")

    /**
     * Capacity 42 matches the result: 21 prefix characters, 20 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecommendationEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationEntity {
        reader.beginObject()
        var title: String? = null
        var productList: List<ProductItemEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    productList = listOfProductItemEntityAdapter.fromJson(reader)
                    if (productList == null) throw Util.unexpectedNull("productList", "prdLst", reader)
                }
            }
        }
        reader.endObject()

        if (productList == null) throw Util.missingProperty("productList", "prdLst", reader)
        return RecommendationEntity(title = title, productList = productList)
    }

    override fun toJson(writer: JsonWriter, value: RecommendationEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            beginObject()
            name("ttl")
            nullableStringAdapter.toJson(this, value.title)
            name("prdLst")
            listOfProductItemEntityAdapter.toJson(this, value.productList)
            endObject()
        }
    }
}
