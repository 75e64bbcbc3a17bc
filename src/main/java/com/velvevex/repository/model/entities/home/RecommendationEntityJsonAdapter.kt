package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonReader

import i.a.n.a
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

import java.lang.reflect.Type

class RecommendationEntityJsonAdapter(moshi: s) : j<RecommendationEntity>() {

    /**
     * Position in this list is the branch number: 0 is ttl, 1 is prdLst, and unknown keys give -1.
     */
    private val options: JsonReader.a = JsonReader.a.a("ttl", "prdLst")

    private val nullableStringAdapter: j<String?> =
        moshi.a(String::class.java, emptySet(), "title")

    private val listOfProductItemEntityAdapter: j<List<ProductItemEntity>> =
        moshi.a(a.a(List::class.java, arrayOf<Type>(ProductItemEntity::class.java)), emptySet(), "productList")

    /**
     * 42 = 21 for "GeneratedJsonAdapter(", 20 for "RecommendationEntity", 1 for ')'.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RecommendationEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendationEntity {
        reader.b()
        var title: String? = null
        var productList: List<ProductItemEntity>? = null

        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> { reader.B(); reader.C() }
                // title accepts null, and it stays null when ttl is absent.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> {
                    productList = listOfProductItemEntityAdapter.fromJson(reader)
                    // prdLst must not be null, even though title may be.
                    if (productList == null) throw c.b("productList", "prdLst", reader)
                }
            }
        }
        reader.q()

        // An object without prdLst fails here, but an empty list is accepted because only null is
        // checked.
        if (productList == null) throw c.a("productList", "prdLst", reader)
        return RecommendationEntity(title = title, productList = productList)
    }

    override fun toJson(writer: q, value: RecommendationEntity?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        with(writer) {
            b()
            b("ttl")
            nullableStringAdapter.toJson(this, value.title)
            b("prdLst")
            listOfProductItemEntityAdapter.toJson(this, value.productList)
            r()
        }
    }
}
