/*
 * Converts Result to and from a JSON object whose short keys ("cats", "lst", "ttl" and others) map
 * onto the class's properties. fromJson reads members into local nullable variables and records in
 * a bit mask which defaultable properties appeared. It then builds the instance through Result's
 * defaults-aware constructor, so absent properties get their declared defaults. That constructor
 * is looked up by reflection on first use and cached in constructorRef. toJson writes every
 * property under its JSON key.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    val options: JsonReader.Options = JsonReader.Options.of("cats", "lst", "brands", "ttl", "product", "searchHistory", "type")
    val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet<Annotation>(), "categories")
    val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "list")
    val nullableListOfBrandAdapter: JsonAdapter<List<Brand>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Brand::class.java), emptySet<Annotation>(), "brands")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet<Annotation>(), "products")
    val nullableListOfSearchHistoryAdapter: JsonAdapter<List<SearchHistory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SearchHistory::class.java), emptySet<Annotation>(), "searchHistory")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "type")

    @Volatile
    var constructorRef: Constructor<Result>? = null

    override fun toString(): String {
        // Capacity 28 is exactly the length of "GeneratedJsonAdapter(Result)": 21 + 6 + 1.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Result").append(')') }
    }

    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        var categories: List<Category>? = null
        var list: List<String>? = null
        var brands: List<Brand>? = null
        var title: String? = null
        var products: List<Product>? = null
        var searchHistory: List<SearchHistory>? = null
        var type: Int? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories = nullableListOfCategoryAdapter.fromJson(reader)
                    // Bit 0 belongs to categories. A JSON null still clears it and passes null
                    // explicitly, which matches the default anyway.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    list = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    brands = nullableListOfBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Title and type have no defaults, so bits 3 and 6 stay set and these branches
                // reject JSON null instead.
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "ttl", reader)
                    }
                }
                4 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    searchHistory = nullableListOfSearchHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Parameter types follow Result's constructor order, then the int mask and Moshi's
        // constructor marker.
        val constructorRef = this.constructorRef ?:
        Result::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // A missing title or type throws here, after the whole object has been read; the trailing
        // null fills the marker parameter.
        return constructorRef.newInstance(
                categories,
                list,
                brands,
                title ?: throw Util.missingProperty("title", "ttl", reader),
                products,
                searchHistory,
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written for every property, including null lists, in the class's declaration
        // order.
        writer.name("cats")
        nullableListOfCategoryAdapter.toJson(writer, value.categories)
        writer.name("lst")
        nullableListOfStringAdapter.toJson(writer, value.list)
        writer.name("brands")
        nullableListOfBrandAdapter.toJson(writer, value.brands)
        writer.name("ttl")
        stringAdapter.toJson(writer, value.title)
        writer.name("product")
        nullableListOfProductAdapter.toJson(writer, value.products)
        writer.name("searchHistory")
        nullableListOfSearchHistoryAdapter.toJson(writer, value.searchHistory)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
