/*
 * Maps a JSON object for a widget product to and from WidgetProductContentResponse with Moshi,
 * passing each value to a child adapter that is fetched once from the Moshi instance at
 * construction. fromJson reads keys in any order into locals. It matches each name against a fixed
 * options table whose index order picks the branch and, for eight keys, the bit cleared in a
 * presence mask. When all eight of those keys appeared it calls the primary constructor; otherwise
 * it calls the Kotlin default-argument constructor through reflection, so absent ones take the
 * class defaults. toJson writes every property back under its key in the same order.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.v2.productfacets.data.FacetResponse
import com.velvevex.repository.v2.productstamps.data.StampImageResponse
import com.velvevex.repository.v2.productstamps.data.StampTextResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetProductContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetProductContentResponse>() {
    @Volatile
    private var constructorRef: Constructor<WidgetProductContentResponse>? = null

    /**
     * The position of each name here is the index selectName returns, so it must stay aligned with
     * the when branches in fromJson and, for the tracked keys, with the mask bit and constructor
     * parameter position; inserting a name in the middle would shift all of them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categories",
        "colorCount",
        "images",
        "name",
        "price",
        "pricePromotionText",
        "productId",
        "itemId",
        "promotions",
        "stampTexts",
        "stampImages",
        "isQuantityPickerVisible",
        "quantityPickerProperties",
        "rating",
        "unitPrice",
        "unitBasePrice",
        "brand",
        "color",
        "size",
        "facets"
    )

    /**
     * Shared by categories, images and promotions, which are all decoded as a nullable list of
     * strings; the last argument is the property name Moshi uses in its error messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

    /**
     * Shared by every plain string key: colorCount, name, pricePromotionText, productId, itemId,
     * brand, color and size.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "colorCount")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    private val nullableListOfStampTextResponseAdapter: JsonAdapter<List<StampTextResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StampTextResponse::class.java), emptySet(), "stampTexts")

    private val nullableListOfStampImageResponseAdapter: JsonAdapter<List<StampImageResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StampImageResponse::class.java), emptySet(), "stampImages")

    /**
     * Uses the boxed Boolean type, so a JSON null stays null rather than failing as a primitive
     * would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isQuantityPickerVisible")
    private val nullableQuantityPickerPropertiesResponseAdapter: JsonAdapter<QuantityPickerPropertiesResponse?> =
        moshi.adapter(QuantityPickerPropertiesResponse::class.java, emptySet(), "quantityPickerProperties")
    private val rateAdapter: JsonAdapter<RatingResponse?> =
        moshi.adapter(RatingResponse::class.java, emptySet(), "rating")
    /**
     * Boxed Double shared by unitPrice and unitBasePrice, so either may be null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")
    /**
     * Declared with nullable elements to match the facets local in fromJson; the list is cast to
     * non-null elements only when it is handed to the primary constructor.
     */
    private val nullableListOfNullableFacetResponseAdapter: JsonAdapter<List<FacetResponse?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FacetResponse::class.java), emptySet(), "facets")

    override fun toString(): String = "GeneratedJsonAdapter(WidgetProductContentResponse)"

    /**
     * Leaves the reader positioned after the object; keys may arrive in any order, and a repeated
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): WidgetProductContentResponse {
        return reader.let { reader1 ->
            var categories: List<String>? = null
            var colorCount: String? = null
            var images: List<String>? = null
            var name: String? = null
            var price: PriceEntity? = null
            var pricePromotionText: String? = null
            var productId: String? = null
            var itemId: String? = null
            var promotions: List<String>? = null
            var stampTexts: List<StampTextResponse>? = null
            var stampImages: List<StampImageResponse>? = null
            var isQuantityPickerVisible: Boolean? = null
            var quantityPickerProperties: QuantityPickerPropertiesResponse? = null
            var rating: RatingResponse? = null
            var unitPrice: Double? = null
            var unitBasePrice: Double? = null
            var brand: String? = null
            var color: String? = null
            var size: String? = null
            var facets: List<FacetResponse?>? = null
            reader1.beginObject()
            // Starts with every bit set. Each tracked key clears the bit at its own options index
            // (stampTexts 9, stampImages 10, unitPrice 14, unitBasePrice 15, brand 16, color 17,
            // size 18, facets 19), so a bit still set means that parameter was absent. Keys 0 to 8
            // and 11 to 13 clear nothing.
            var mask0 = -1
            while (reader1.hasNext()) {
                when (reader1.selectName(options)) {
                    -1 -> {
                        // selectName returns -1 without consuming an unknown name, so both the
                        // name and its whole value are skipped to keep the reader in step.
                        reader1.skipName()
                        reader1.skipValue()
                    }

                    0 -> categories = nullableListOfStringAdapter.fromJson(reader1)
                    1 -> colorCount = nullableStringAdapter.fromJson(reader1)
                    2 -> images = nullableListOfStringAdapter.fromJson(reader1)
                    3 -> name = nullableStringAdapter.fromJson(reader1)
                    4 -> price = nullablePriceEntityAdapter.fromJson(reader1)
                    5 -> pricePromotionText = nullableStringAdapter.fromJson(reader1)
                    6 -> productId = nullableStringAdapter.fromJson(reader1)
                    7 -> itemId = nullableStringAdapter.fromJson(reader1)
                    // The JSON key is "promotions", but it feeds the promotionResponses property.
                    8 -> promotions = nullableListOfStringAdapter.fromJson(reader1)
                    9 -> {
                        stampTexts = nullableListOfStampTextResponseAdapter.fromJson(reader1)
                        // The bit is cleared even when the value is an explicit JSON null, so a
                        // present null is passed on as null instead of falling back to the
                        // default; 0x200.inv() clears bit 9.
                        mask0 = mask0 and 0x200.inv()
                    }

                    10 -> {
                        stampImages = nullableListOfStampImageResponseAdapter.fromJson(reader1)
                        mask0 = mask0 and 0x400.inv()
                    }

                    11 -> {
                        isQuantityPickerVisible =
                            booleanAdapter.fromJson(reader1)
                    }

                    12 -> {
                        quantityPickerProperties =
                            nullableQuantityPickerPropertiesResponseAdapter.fromJson(reader1)
                    }

                    13 -> rating =
                        rateAdapter.fromJson(reader1)

                    14 -> {
                        unitPrice = doubleAdapter.fromJson(reader1)
                        mask0 = mask0 and 0x4000.inv()
                    }

                    15 -> {
                        unitBasePrice = doubleAdapter.fromJson(reader1)
                        // -0x8001 equals 0x8000.inv() and clears bit 15; the branches that follow
                        // use the same form for bits 16 to 19.
                        mask0 = mask0 and -0x8001
                    }

                    16 -> {
                        brand = nullableStringAdapter.fromJson(reader1)
                        mask0 = mask0 and -0x10001
                    }

                    17 -> {
                        color = nullableStringAdapter.fromJson(reader1)
                        mask0 = mask0 and -0x20001
                    }

                    18 -> {
                        size = nullableStringAdapter.fromJson(reader1)
                        mask0 = mask0 and -0x40001
                    }

                    19 -> {
                        facets = nullableListOfNullableFacetResponseAdapter.fromJson(reader1)
                        mask0 = mask0 and -0x80001
                    }
                }
            }
            reader1.endObject()
            // -0xfc601 equals 0xfc600.inv(), the all-ones mask with exactly the eight tracked bits
            // cleared, so this branch runs only when all eight keys were present. Example: a
            // payload missing only "size" leaves bit 18 (0x40000) set, which gives -0xbc601 and
            // takes the reflective path.
            if (mask0 == -0xfc601) {
                WidgetProductContentResponse(
                    categories = categories,
                    colorCount = colorCount,
                    images = images,
                    name = name,
                    price = price,
                    pricePromotionText = pricePromotionText,
                    productId = productId,
                    itemId = itemId,
                    promotionResponses = promotions,
                    stampTexts = stampTexts,
                    stampImages = stampImages,
                    isQuantityPickerVisible = isQuantityPickerVisible,
                    quantityPickerProperties = quantityPickerProperties,
                    rating = rating,
                    unitPrice = unitPrice,
                    unitBasePrice = unitBasePrice,
                    brand = brand,
                    color = color,
                    size = size,
                    facets = facets as List<FacetResponse>?
                )
            } else {
                // Some defaulted properties were absent: use the synthetic constructor that fills in defaults by mask.
                val localConstructor: Constructor<WidgetProductContentResponse> =
                    this.constructorRef ?: WidgetProductContentResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        PriceEntity::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        QuantityPickerPropertiesResponse::class.java,
                        RatingResponse::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
                // The argument order must follow the constructor parameters. After the twenty
                // values comes the mask, whose set bits make the default-argument constructor use
                // each property's declared default instead of the passed value, and then null for
                // the marker parameter.
                localConstructor.newInstance(
                    categories,
                    colorCount,
                    images,
                    name,
                    price,
                    pricePromotionText,
                    productId,
                    itemId,
                    promotions,
                    stampTexts,
                    stampImages,
                    isQuantityPickerVisible,
                    quantityPickerProperties,
                    rating,
                    unitPrice,
                    unitBasePrice,
                    brand,
                    color,
                    size,
                    facets,
                    mask0,
                    null
                )
            }
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; nullable positions need a nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: WidgetProductContentResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.let { writer1 ->
            writer1.beginObject()
            // Keys are written in the same order as the options table, each through the adapter
            // that reads it; every property is handed to the writer, including null ones, because
            // this adapter skips nothing on its own.
            writer1.name("categories")
            nullableListOfStringAdapter.toJson(writer1, value_.categories)
            writer1.name("colorCount")
            nullableStringAdapter.toJson(writer1, value_.colorCount)
            writer1.name("images")
            nullableListOfStringAdapter.toJson(writer1, value_.images)
            writer1.name("name")
            nullableStringAdapter.toJson(writer1, value_.name)
            writer1.name("price")
            nullablePriceEntityAdapter.toJson(writer1, value_.price)
            writer1.name("pricePromotionText")
            nullableStringAdapter.toJson(writer1, value_.pricePromotionText)
            writer1.name("productId")
            nullableStringAdapter.toJson(writer1, value_.productId)
            writer1.name("itemId")
            nullableStringAdapter.toJson(writer1, value_.itemId)
            writer1.name("promotions")
            // Written under "promotions" from promotionResponses, mirroring the name mapping in
            // fromJson.
            nullableListOfStringAdapter.toJson(writer1, value_.promotionResponses)
            writer1.name("stampTexts")
            nullableListOfStampTextResponseAdapter.toJson(writer1, value_.stampTexts)
            writer1.name("stampImages")
            nullableListOfStampImageResponseAdapter.toJson(writer1, value_.stampImages)
            writer1.name("isQuantityPickerVisible")
            booleanAdapter.toJson(writer1, value_.isQuantityPickerVisible)
            writer1.name("quantityPickerProperties")
            nullableQuantityPickerPropertiesResponseAdapter.toJson(writer1, value_.quantityPickerProperties)
            writer1.name("rating")
            rateAdapter.toJson(writer1, value_.rating)
            writer1.name("unitPrice")
            doubleAdapter.toJson(writer1, value_.unitPrice)
            writer1.name("unitBasePrice")
            doubleAdapter.toJson(writer1, value_.unitBasePrice)
            writer1.name("brand")
            nullableStringAdapter.toJson(writer1, value_.brand)
            writer1.name("color")
            nullableStringAdapter.toJson(writer1, value_.color)
            writer1.name("size")
            nullableStringAdapter.toJson(writer1, value_.size)
            writer1.name("facets")
            nullableListOfNullableFacetResponseAdapter.toJson(writer1, value_.facets)
            writer1.endObject()
        }
    }
}
