/*
 * Converts WishlistProducts to and from a JSON object of 17 properties, every one of them nullable
 * and optional. fromJson reads names in any order and drops unknown ones. It clears one bit in
 * mask0 for each property it finds, then builds the object in one of two ways. If every property
 * was present, it calls the primary constructor directly. Otherwise it calls, through reflection,
 * the constructor that fills in defaults, and mask0 tells it which defaults to use. toJson writes
 * the 17 names back in a fixed order, using the same shared sub-adapters.
 */
package com.velvevex.repository.model.entities.account.favorite

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WishlistProductsJsonAdapter(moshi: Moshi) : JsonAdapter<WishlistProducts>() {
    /**
     * The position of each name here is the index that selectName returns, and that index picks
     * the branch in fromJson. Reordering this list without renumbering those branches would send
     * values into the wrong fields. The JSON names "name" and "images" feed productName and
     * imageList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "name", "images",
            "price", "isQuantityPickerVisible", "quantityPickerProperties", "promotions",
            "categories", "shareUrl", "hasDiscount", "hasPromotion", "inStock", "pricePromotionText",
            "plannedDeliveryInfo", "stock", "isInStock", "hasSizeVariant")

    /**
     * Each sub-adapter below is shared by every property of its type, for both reading and
     * writing. The string adapter serves five properties, the list adapter three and the Boolean
     * adapter seven. Boxed Boolean and Int types are used so that a JSON null can be held.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productId")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "imageList")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isQuantityPickerVisible")

    private val nullableQuantityPickerPropertiesResponseAdapter: JsonAdapter<QuantityPickerPropertiesResponse?> = moshi.adapter(QuantityPickerPropertiesResponse::class.java, emptySet(), "quantityPickerProperties")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "stock")

    /**
     * The defaults constructor is looked up only when the first incomplete object is read, then
     * kept here for later calls. Volatile makes a stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<WishlistProducts>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WishlistProducts)"

    /**
     * Reads a single object. Absent properties keep the class defaults, while a JSON null is kept
     * as null. Two names repeated in the input means the later value wins, because its bit is
     * already cleared.
     */
    override fun fromJson(reader: JsonReader): WishlistProducts {
        var productId: String? = null
        var productName: String? = null
        var imageList: List<String>? = null
        var price: PriceEntity? = null
        var isQuantityPickerVisible: Boolean? = null
        var quantityPickerProperties: QuantityPickerPropertiesResponse? = null
        var promotions: List<String>? = null
        var categories: List<String>? = null
        var shareUrl: String? = null
        var hasDiscount: Boolean? = null
        var hasPromotion: Boolean? = null
        var inStock: Boolean? = null
        var pricePromotionText: String? = null
        var plannedDeliveryInfo: String? = null
        var stock: Int? = null
        var isInStock: Boolean? = null
        var hasSizeVariant: Boolean? = null
        // Starts with all 32 bits set. Bit i is cleared when the property at options index i is
        // read, so bits 0 to 16 record which of the 17 properties were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a name not in options. In that case both the name and its whole value
            // are skipped, so the reader stays aligned on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value is JSON null. An explicit null
                    // therefore overrides the constructor default, while an absent name keeps it.
                    productId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                1 -> {
                    productName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
                }
                2 -> {
                    imageList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                3 -> {
                    price = nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }
                4 -> {
                    isQuantityPickerVisible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1110_1111.toInt()
                }
                5 -> {
                    quantityPickerProperties =
                            nullableQuantityPickerPropertiesResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1101_1111.toInt()
                }
                6 -> {
                    promotions = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1011_1111.toInt()
                }
                7 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_0111_1111.toInt()
                }
                8 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1110_1111_1111.toInt()
                }
                9 -> {
                    hasDiscount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1101_1111_1111.toInt()
                }
                10 -> {
                    hasPromotion = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1011_1111_1111.toInt()
                }
                11 -> {
                    inStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_0111_1111_1111.toInt()
                }
                12 -> {
                    pricePromotionText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1110_1111_1111_1111.toInt()
                }
                13 -> {
                    plannedDeliveryInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1101_1111_1111_1111.toInt()
                }
                14 -> {
                    stock = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1011_1111_1111_1111.toInt()
                }
                15 -> {
                    isInStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_0111_1111_1111_1111.toInt()
                }
                16 -> {
                    hasSizeVariant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1110_1111_1111_1111_1111.toInt()
                }
            }
        }
        reader.endObject()
        // This value has exactly bits 0 to 16 cleared, meaning all 17 properties were seen.
        // Example: input holding only productId and price clears bits 0 and 3, giving 0xFFFFFFF6,
        // so the reflective branch below is taken instead.
        return if (mask0 == 0b1111_1111_1111_1110_0000_0000_0000_0000.toInt()) {
            WishlistProducts(productId, productName, imageList, price, isQuantityPickerVisible,
                    quantityPickerProperties, promotions, categories, shareUrl, hasDiscount,
                    hasPromotion, inStock, pricePromotionText, plannedDeliveryInfo, stock, isInStock,
                    hasSizeVariant)
        } else {
            // The parameter list is the 17 property types in declaration order, then an Int bit
            // mask, then the default-constructor marker type. It must match WishlistProducts
            // exactly, or the lookup fails at runtime.
            val localConstructor: Constructor<WishlistProducts> = this.constructorRef ?:
                    WishlistProducts::class.java.getDeclaredConstructor(String::class.java, String::class.java, MutableList::class.java, PriceEntity::class.java, Boolean::class.javaObjectType, QuantityPickerPropertiesResponse::class.java, MutableList::class.java, MutableList::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Kotlin's defaults constructor substitutes the declared default for each parameter
            // whose bit in mask0 is still set. Locals still null at those positions are ignored.
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(productId, productName, imageList, price,
                    isQuantityPickerVisible, quantityPickerProperties, promotions, categories,
                    shareUrl, hasDiscount, hasPromotion, inStock, pricePromotionText,
                    plannedDeliveryInfo, stock, isInStock, hasSizeVariant, mask0, null)
        }
    }

    /**
     * A null value is rejected here. Callers that may pass null must use the nullSafe wrapper,
     * which handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: WishlistProducts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written on each call. Whether null-valued properties show up in the output
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.productName)
        writer.name("images")
        nullableListOfStringAdapter.toJson(writer, value_.imageList)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.price)
        writer.name("isQuantityPickerVisible")
        nullableBooleanAdapter.toJson(writer, value_.isQuantityPickerVisible)
        writer.name("quantityPickerProperties")
        nullableQuantityPickerPropertiesResponseAdapter.toJson(writer,
                value_.quantityPickerProperties)
        writer.name("promotions")
        nullableListOfStringAdapter.toJson(writer, value_.promotions)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("hasDiscount")
        nullableBooleanAdapter.toJson(writer, value_.hasDiscount)
        writer.name("hasPromotion")
        nullableBooleanAdapter.toJson(writer, value_.hasPromotion)
        writer.name("inStock")
        nullableBooleanAdapter.toJson(writer, value_.inStock)
        writer.name("pricePromotionText")
        nullableStringAdapter.toJson(writer, value_.pricePromotionText)
        writer.name("plannedDeliveryInfo")
        nullableStringAdapter.toJson(writer, value_.plannedDeliveryInfo)
        writer.name("stock")
        nullableIntAdapter.toJson(writer, value_.stock)
        writer.name("isInStock")
        nullableBooleanAdapter.toJson(writer, value_.isInStock)
        writer.name("hasSizeVariant")
        nullableBooleanAdapter.toJson(writer, value_.hasSizeVariant)
        writer.endObject()
    }
}
