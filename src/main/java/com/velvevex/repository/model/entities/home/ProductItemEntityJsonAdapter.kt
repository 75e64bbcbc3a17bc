/*
 * Converts ProductItemEntity to and from JSON through Moshi, matching short JSON keys such as
 * "pId" or "tnail" to the entity's properties by their position in one options list. The
 * constructor fetches one delegate adapter per value type from the supplied Moshi, and properties
 * of the same type share it. fromJson reads each known key into a local and clears one bit per key
 * in two Int masks. If every key was seen, it calls the constructor directly; otherwise it calls
 * the Kotlin default-argument constructor by reflection, so missing properties take their declared
 * defaults. toJson writes every property back under the same keys, and the reflected constructor
 * is cached in a volatile field after its first use.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.domain.product.model.QuantityPickerProperties
import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.product_detail.DefiningAttributes
import com.velvevex.repository.model.entities.product_detail.ItemCategory
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import com.velvevex.repository.v2.productfacets.domain.model.Facet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The only mutable state is the cached constructor. Delegate adapters come from the Moshi passed
 * in, so adapters registered there for PriceEntity, Facet, DefiningAttributes and the other nested
 * types decide how those values are read and written.
 */
class ProductItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductItemEntity>() {
    /**
     * A name's position in this list is its case number in fromJson and, through that, its mask
     * bit. The first 32 names use bits 0-31 of mask0 and the other 21 use bits 0-20 of mask1.
     * Inserting or reordering a name shifts every later case, bit and paramTypes slot, so all of
     * them have to change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "actUrl",
        "btnTxt",
        "name",
        "partNo",
        "price",
        "pricePromotionText",
        "pId",
        "iId",
        "tnail",
        "img",
        "vCount",
        "qty",
        "maxQ",
        "uniqueItemId",
        "minQ",
        "ordItemId",
        "entryNumber",
        "entryId",
        "uom",
        "ctgName",
        "srchTerm",
        "clrLst",
        "alt",
        "shoppingBagMessage",
        "isAvailable",
        "clrCt",
        "descAtt",
        "defAtt",
        "wlItemId",
        "qMul",
        "stk",
        "proms",
        "defQ",
        "isNew",
        "category",
        "unitPrice",
        "unitBasePrice",
        "facets",
        "deliveryDate",
        "deliveryType",
        "deepLink",
        "quantityPickerProperties",
        "pickUpStore",
        "isFreeGift",
        "freeGiftMessage",
        "selected",
        "brand",
        "embroideryInfo",
        "isBag",
        "isLiked",
        "selectedQuantity",
        "quantityPickerPropertiesModel",
        "quantityInCart"
    )

    /**
     * One String adapter serves every string property. The last argument only names a property for
     * Moshi's error reporting, so "actionUrl" here does not tie the adapter to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionUrl")

    /**
     * Reads and writes the "price" key into priceFormat. A JSON null gives null.
     */
    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "priceFormat")

    /**
     * Used only for "clrLst". The parameterized List<String> type lets Moshi pick a collection
     * adapter that converts each element as a String.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "colorList"
        )

    /**
     * javaObjectType gives java.lang.Boolean, so a JSON null comes back as null. This adapter
     * serves alt, isAvailable, isNew, selected and isBag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "alternative")

    /**
     * Shared by "descAtt" and "proms", which both hold lists of AdditionalEntity.
     */
    private val nullableListOfAdditionalEntityAdapter: JsonAdapter<List<AdditionalEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionalEntity::class.java),
            emptySet(),
            "descriptionAttribute"
        )

    private val nullableDefiningAttributesAdapter: JsonAdapter<DefiningAttributes?> =
        moshi.adapter(DefiningAttributes::class.java, emptySet(), "definingAttributes")

    /**
     * Fills categoryList from the JSON key "category", index 34 in options.
     */
    private val nullableListOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemCategory::class.java),
            emptySet(),
            "categoryList"
        )

    /**
     * Boxed Double so unitPrice and unitBasePrice can be null. Moshi's double adapter reads
     * numbers, and it may also accept numeric strings.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "unitPrice")

    /**
     * Used only for "facets", index 37.
     */
    private val nullableListOfFacetAdapter: JsonAdapter<List<Facet>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Facet::class.java),
            emptySet(),
            "facets"
        )

    /**
     * Serves the response-typed property under the key "quantityPickerProperties". A separate
     * adapter below handles the domain model under another key.
     */
    private val nullableQuantityPickerPropertiesResponseAdapter: JsonAdapter<QuantityPickerPropertiesResponse?> =
        moshi.adapter(
            QuantityPickerPropertiesResponse::class.java,
            emptySet(),
            "quantityPickerPropertiesResponse"
        )

    /**
     * Boolean::class.java is the primitive boolean class, so this adapter is for non-null values.
     * It is used only for isFreeGift and isLiked.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "freeGift")

    private val nullableEmbroideryInfoResponseAdapter: JsonAdapter<EmbroideryInfoResponse?> =
        moshi.adapter(
            EmbroideryInfoResponse::class.java,
            emptySet(),
            "embroideryInfoResponse"
        )

    /**
     * Serves the domain QuantityPickerProperties stored under "quantityPickerPropertiesModel",
     * index 51.
     */
    private val nullableQuantityPickerPropertiesAdapter: JsonAdapter<QuantityPickerProperties?> =
        moshi.adapter(
            QuantityPickerProperties::class.java,
            emptySet(),
            "quantityPickerPropertiesModel"
        )

    /**
     * Boxed Int so quantityInCart can be null. This is the only integer property read from JSON.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "quantityInCart")

    @Volatile
    private var constructorRef: Constructor<ProductItemEntity>? = null

    /**
     * The capacity 39 is the exact length of "GeneratedJsonAdapter(ProductItemEntity)": 21 + 17 +
     * 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ProductItemEntity")
        append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object. The method consumes the whole object,
     * including keys it does not know, and returns a new entity.
     */
    override fun fromJson(reader: JsonReader): ProductItemEntity {
        // Every local except freeGift and isLiked starts as null. For those, null does not mean
        // the key was absent; only the mask bit records presence.
        var actionUrl: String? = null
        var buttonTxt: String? = null
        var name: String? = null
        var partNumber: String? = null
        var priceFormat: PriceEntity? = null
        var pricePromotionText: String? = null
        var productId: String? = null
        var itemId: String? = null
        var thumbnail: String? = null
        var imgUrl: String? = null
        var viewCount: String? = null
        var quantity: String? = null
        var maxQuantity: String? = null
        var uniqueItemId: String? = null
        var minQuantity: String? = null
        var orderItemId: String? = null
        var entryNumber: String? = null
        var entryId: String? = null
        var qtype: String? = null
        var categoryName: String? = null
        var searchTerm: String? = null
        var colorList: List<String>? = null
        var alternative: Boolean? = null
        var shoppingBagMessage: String? = null
        var isAvailable: Boolean? = null
        var colorCount: String? = null
        var descriptionAttribute: List<AdditionalEntity>? = null
        var definingAttributes: DefiningAttributes? = null
        var wlItemId: String? = null
        var quantityMultiple: String? = null
        var stock: String? = null
        var promotions: List<AdditionalEntity>? = null
        var defaultQuantity: String? = null
        var isNew: Boolean? = null
        var categoryList: List<ItemCategory>? = null
        var unitPrice: Double? = null
        var unitBasePrice: Double? = null
        var facets: List<Facet>? = null
        var deliveryDate: String? = null
        var deliveryType: String? = null
        var deeplink: String? = null
        var quantityPickerPropertiesResponse: QuantityPickerPropertiesResponse? = null
        var pickUpStore: String? = null
        // freeGift and isLiked start as false rather than null because their constructor slots are
        // primitive boolean, and reflection cannot pass null there. When the key is absent, the
        // mask bit stays set and the constructor's own default replaces this false.
        var freeGift: Boolean? = false
        var freeGiftMessage: String? = null
        var selected: Boolean? = null
        var brand: String? = null
        var embroideryInfoResponse: EmbroideryInfoResponse? = null
        var isBag: Boolean? = null
        var isLiked: Boolean? = false
        var selectedQuantity: String? = null
        var quantityPickerPropertiesModel: QuantityPickerProperties? = null
        var quantityInCart: Int? = null
        // A bit set to 1 means the key was not read. Starting from -1 (all bits set), each case
        // clears its bit with and. Example: reading only actUrl and name gives mask0 = -1 and ~1
        // and ~4 = -6 (0xFFFFFFFA).
        var mask0 = -1
        // mask1 tracks indices 32 to 52 as bits 0 to 20. Bits 21 to 31 never change, which is why
        // a complete read leaves -2097152 (0xFFE00000) rather than 0.
        var mask1 = -1
        
        // beginObject fails on a JSON null or array, so a nullable entry has to be handled by a
        // nullSafe wrapper around this adapter.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the prepared options and returns its index,
            // or -1 for a name not in the list.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is dropped with its value, including any nested object, so
                    // extra fields leave the locals and masks unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so null overrides the
                    // constructor's default; only an absent key gets the default. A repeated key
                    // overwrites the earlier value, and its bit is already clear.
                    actionUrl = this.nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is a Long literal because it exceeds Int.MAX_VALUE. toInt narrows
                    // it to the Int -2, which is ~1.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    buttonTxt = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    partNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // The JSON key "price" fills priceFormat, and the nested object is read
                    // entirely by the PriceEntity adapter.
                    priceFormat = this.nullablePriceEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    pricePromotionText = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    productId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    itemId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    thumbnail = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    imgUrl = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    viewCount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    quantity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    maxQuantity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    uniqueItemId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    minQuantity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    orderItemId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    entryNumber = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    entryId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    // The key "uom" fills the property qtype.
                    qtype = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    categoryName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    searchTerm = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    colorList = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    alternative = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    shoppingBagMessage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    isAvailable = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    colorCount = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    descriptionAttribute =
                        this.nullableListOfAdditionalEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    definingAttributes = this.nullableDefiningAttributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    wlItemId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    quantityMultiple = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    stock = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    promotions = this.nullableListOfAdditionalEntityAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, and 0x7fffffff already fits in an Int, so it needs
                    // no toInt. Clearing this bit is what lets a complete read bring mask0 to 0.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    defaultQuantity = this.nullableStringAdapter.fromJson(reader)
                    // From index 32 on, bits restart at 0 in mask1: index i clears bit i - 32. For
                    // example, defQ (32) clears bit 0 and deliveryDate (38) clears bit 6
                    // (0xffffffbf).
                    mask1 =
                        mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    isNew = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    categoryList = this.nullableListOfItemCategoryAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    unitPrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    unitBasePrice = this.nullableDoubleAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    facets = this.nullableListOfFacetAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    deliveryDate = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    deliveryType = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    deeplink = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    // The key "quantityPickerProperties" fills the response-typed property, not
                    // quantityPickerPropertiesModel.
                    quantityPickerPropertiesResponse =
                        this.nullableQuantityPickerPropertiesResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    pickUpStore = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    // A JSON null for "isFreeGift" is rejected with an error naming property
                    // freeGift and key isFreeGift. It does not fall back to a default.
                    freeGift = this.booleanAdapter.fromJson(reader)
                    if (freeGift == null) {
                        throw Util.unexpectedNull("freeGift", "isFreeGift", reader)
                    }
                    // Index 43 clears bit 11 of mask1 (43 - 32 = 11). This happens only after the
                    // null check, so a cleared bit guarantees a non-null value.
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    freeGiftMessage = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    selected = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    brand = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    embroideryInfoResponse =
                        this.nullableEmbroideryInfoResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    isBag = this.nullableBooleanAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    // Same rule as isFreeGift: a JSON null raises an error, and here the property
                    // name and JSON key are both isLiked.
                    isLiked = this.booleanAdapter.fromJson(reader)
                    if (isLiked == null) {
                        throw Util.unexpectedNull("isLiked", "isLiked", reader)
                    }
                    // Index 49 clears bit 17 (0xfffdffff).
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    selectedQuantity = this.nullableStringAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    quantityPickerPropertiesModel =
                        this.nullableQuantityPickerPropertiesAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    // Index 52, the last one, clears bit 20, the highest bit mask1 uses.
                    quantityInCart = this.nullableIntAdapter.fromJson(reader)
                    mask1 =
                        mask1 and 0xffefffff.toInt()
                }
            }
        }
        // Consumes the closing brace. From here on, the two masks alone decide which construction
        // path runs.
        reader.endObject()
        // Every property was present in the JSON, so no defaults are needed
        if (mask0 == 0 && mask1 == -2097152) {
            // A direct call with no reflection. The casts on freeGift and isLiked cannot fail here
            // because their bits are cleared only after their null checks pass.
            return ProductItemEntity(
                actionUrl = actionUrl,
                buttonTxt = buttonTxt,
                name = name,
                partNumber = partNumber,
                priceFormat = priceFormat,
                pricePromotionText = pricePromotionText,
                productId = productId,
                itemId = itemId,
                thumbnail = thumbnail,
                imgUrl = imgUrl,
                viewCount = viewCount,
                quantity = quantity,
                maxQuantity = maxQuantity,
                uniqueItemId = uniqueItemId,
                minQuantity = minQuantity,
                orderItemId = orderItemId,
                entryNumber = entryNumber,
                entryId = entryId,
                qtype = qtype,
                categoryName = categoryName,
                searchTerm = searchTerm,
                colorList = colorList,
                alternative = alternative,
                shoppingBagMessage = shoppingBagMessage,
                isAvailable = isAvailable,
                colorCount = colorCount,
                descriptionAttribute = descriptionAttribute,
                definingAttributes = definingAttributes,
                wlItemId = wlItemId,
                quantityMultiple = quantityMultiple,
                stock = stock,
                promotions = promotions,
                defaultQuantity = defaultQuantity,
                isNew = isNew,
                categoryList = categoryList,
                unitPrice = unitPrice,
                unitBasePrice = unitBasePrice,
                facets = facets,
                deliveryDate = deliveryDate,
                deliveryType = deliveryType,
                deeplink = deeplink,
                quantityPickerPropertiesResponse = quantityPickerPropertiesResponse,
                pickUpStore = pickUpStore,
                freeGift = freeGift as Boolean,
                freeGiftMessage = freeGiftMessage,
                selected = selected,
                brand = brand,
                embroideryInfoResponse = embroideryInfoResponse,
                isBag = isBag,
                isLiked = isLiked as Boolean,
                selectedQuantity = selectedQuantity,
                quantityPickerPropertiesModel = quantityPickerPropertiesModel,
                quantityInCart = quantityInCart,
            )
        }
        // Reads the volatile field once into a local. If two threads race, each may look up the
        // constructor and store it; the last store wins, and either result works the same.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // 56 slots: the 53 properties in options order, then the two Int masks, then the
            // marker type that Kotlin's default-argument constructor takes last.
            val paramTypes = arrayOfNulls<Class<*>>(56)
            paramTypes[0] = String::class.java
            paramTypes[1] = String::class.java
            paramTypes[2] = String::class.java
            paramTypes[3] = String::class.java
            paramTypes[4] = PriceEntity::class.java
            paramTypes[5] = String::class.java
            paramTypes[6] = String::class.java
            paramTypes[7] = String::class.java
            paramTypes[8] = String::class.java
            paramTypes[9] = String::class.java
            paramTypes[10] = String::class.java
            paramTypes[11] = String::class.java
            paramTypes[12] = String::class.java
            paramTypes[13] = String::class.java
            paramTypes[14] = String::class.java
            paramTypes[15] = String::class.java
            paramTypes[16] = String::class.java
            paramTypes[17] = String::class.java
            paramTypes[18] = String::class.java
            paramTypes[19] = String::class.java
            paramTypes[20] = String::class.java
            paramTypes[21] = List::class.java
            // Nullable Boolean properties use the boxed class, while slots 43 and 49 use the
            // primitive. The types must match the declared constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            paramTypes[22] = Boolean::class.javaObjectType
            paramTypes[23] = String::class.java
            paramTypes[24] = Boolean::class.javaObjectType
            paramTypes[25] = String::class.java
            paramTypes[26] = List::class.java
            paramTypes[27] = DefiningAttributes::class.java
            paramTypes[28] = String::class.java
            paramTypes[29] = String::class.java
            paramTypes[30] = String::class.java
            paramTypes[31] = List::class.java
            paramTypes[32] = String::class.java
            paramTypes[33] = Boolean::class.javaObjectType
            paramTypes[34] = List::class.java
            paramTypes[35] = Double::class.javaObjectType
            paramTypes[36] = Double::class.javaObjectType
            paramTypes[37] = List::class.java
            paramTypes[38] = String::class.java
            paramTypes[39] = String::class.java
            paramTypes[40] = String::class.java
            paramTypes[41] = QuantityPickerPropertiesResponse::class.java
            paramTypes[42] = String::class.java
            paramTypes[43] = Boolean::class.javaPrimitiveType
            paramTypes[44] = String::class.java
            paramTypes[45] = Boolean::class.javaObjectType
            paramTypes[46] = String::class.java
            paramTypes[47] = EmbroideryInfoResponse::class.java
            paramTypes[48] = Boolean::class.javaObjectType
            paramTypes[49] = Boolean::class.javaPrimitiveType
            paramTypes[50] = String::class.java
            paramTypes[51] = QuantityPickerProperties::class.java
            paramTypes[52] = Int::class.javaObjectType
            // Integer.TYPE is the primitive int class, used for the mask0 and mask1 parameters.
            paramTypes[53] = Integer.TYPE
            paramTypes[54] = Integer.TYPE
            // The marker class Moshi's Util supplies for the last parameter. That parameter exists
            // only to distinguish the default-argument constructor, and null is passed for it.
            paramTypes[55] = Util.DEFAULT_CONSTRUCTOR_MARKER
            val localConstructor: Constructor<ProductItemEntity> =
                ProductItemEntity::class.java.getDeclaredConstructor(*paramTypes)
            // Stored so that later reads with missing keys skip the reflective lookup.
            this.constructorRef = localConstructor
            constructorRef = localConstructor
        }
        // Passes the 53 locals, then mask0, mask1 and null for the marker. For each set bit, the
        // constructor ignores the passed value and uses that property's default. Example:
        // {"isFreeGift": true} leaves mask0 = -1 and mask1 = -2049 (only bit 11 cleared), so every
        // property except freeGift takes its default. An exception thrown inside the constructor
        // arrives wrapped in InvocationTargetException.
        return constructorRef.newInstance(
            actionUrl,
            buttonTxt,
            name,
            partNumber,
            priceFormat,
            pricePromotionText,
            productId,
            itemId,
            thumbnail,
            imgUrl,
            viewCount,
            quantity,
            maxQuantity,
            uniqueItemId,
            minQuantity,
            orderItemId,
            entryNumber,
            entryId,
            qtype,
            categoryName,
            searchTerm,
            colorList,
            alternative,
            shoppingBagMessage,
            isAvailable,
            colorCount,
            descriptionAttribute,
            definingAttributes,
            wlItemId,
            quantityMultiple,
            stock,
            promotions,
            defaultQuantity,
            isNew,
            categoryList,
            unitPrice,
            unitBasePrice,
            facets,
            deliveryDate,
            deliveryType,
            deeplink,
            quantityPickerPropertiesResponse,
            pickUpStore,
            freeGift,
            freeGiftMessage,
            selected,
            brand,
            embroideryInfoResponse,
            isBag,
            isLiked,
            selectedQuantity,
            quantityPickerPropertiesModel,
            quantityInCart,
            mask0,
            mask1,
            null,
        )
    }

    /**
     * Writes one JSON object for the entity. It does not wrap values itself, so a caller that may
     * pass null needs this adapter's nullSafe form.
     */
    override fun toJson(writer: JsonWriter, value_: ProductItemEntity?) {
        // A null entity is rejected here. Wrapping the adapter with nullSafe() makes Moshi write a
        // JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 53 keys in the same order as options. If the writer drops null values,
        // fromJson later sees those keys as missing and uses the defaulting constructor, so a
        // property with a non-null default could read back differently from what was written.
        writer.beginObject()
        writer.name("actUrl")
        this.nullableStringAdapter.toJson(writer, value_.actionUrl)
        writer.name("btnTxt")
        this.nullableStringAdapter.toJson(writer, value_.buttonTxt)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("partNo")
        this.nullableStringAdapter.toJson(writer, value_.partNumber)
        writer.name("price")
        this.nullablePriceEntityAdapter.toJson(writer, value_.priceFormat)
        writer.name("pricePromotionText")
        this.nullableStringAdapter.toJson(writer, value_.pricePromotionText)
        writer.name("pId")
        this.nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("iId")
        this.nullableStringAdapter.toJson(writer, value_.itemId)
        writer.name("tnail")
        this.nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("img")
        this.nullableStringAdapter.toJson(writer, value_.imgUrl)
        writer.name("vCount")
        this.nullableStringAdapter.toJson(writer, value_.viewCount)
        writer.name("qty")
        this.nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("maxQ")
        this.nullableStringAdapter.toJson(writer, value_.maxQuantity)
        writer.name("uniqueItemId")
        this.nullableStringAdapter.toJson(writer, value_.uniqueItemId)
        writer.name("minQ")
        this.nullableStringAdapter.toJson(writer, value_.minQuantity)
        writer.name("ordItemId")
        this.nullableStringAdapter.toJson(writer, value_.orderItemId)
        writer.name("entryNumber")
        this.nullableStringAdapter.toJson(writer, value_.entryNumber)
        writer.name("entryId")
        this.nullableStringAdapter.toJson(writer, value_.entryId)
        writer.name("uom")
        // The property qtype goes out under "uom", the same key fromJson reads it from.
        this.nullableStringAdapter.toJson(writer, value_.qtype)
        writer.name("ctgName")
        this.nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("srchTerm")
        this.nullableStringAdapter.toJson(writer, value_.searchTerm)
        writer.name("clrLst")
        this.nullableListOfStringAdapter.toJson(writer, value_.colorList)
        writer.name("alt")
        this.nullableBooleanAdapter.toJson(writer, value_.alternative)
        writer.name("shoppingBagMessage")
        this.nullableStringAdapter.toJson(writer, value_.shoppingBagMessage)
        writer.name("isAvailable")
        this.nullableBooleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("clrCt")
        this.nullableStringAdapter.toJson(writer, value_.colorCount)
        writer.name("descAtt")
        this.nullableListOfAdditionalEntityAdapter.toJson(writer, value_.descriptionAttribute)
        writer.name("defAtt")
        this.nullableDefiningAttributesAdapter.toJson(writer, value_.definingAttributes)
        writer.name("wlItemId")
        this.nullableStringAdapter.toJson(writer, value_.wlItemId)
        writer.name("qMul")
        this.nullableStringAdapter.toJson(writer, value_.quantityMultiple)
        writer.name("stk")
        this.nullableStringAdapter.toJson(writer, value_.stock)
        writer.name("proms")
        this.nullableListOfAdditionalEntityAdapter.toJson(writer, value_.promotions)
        writer.name("defQ")
        this.nullableStringAdapter.toJson(writer, value_.defaultQuantity)
        writer.name("isNew")
        this.nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("category")
        this.nullableListOfItemCategoryAdapter.toJson(writer, value_.categoryList)
        writer.name("unitPrice")
        this.nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("unitBasePrice")
        this.nullableDoubleAdapter.toJson(writer, value_.unitBasePrice)
        writer.name("facets")
        this.nullableListOfFacetAdapter.toJson(writer, value_.facets)
        writer.name("deliveryDate")
        this.nullableStringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryType")
        this.nullableStringAdapter.toJson(writer, value_.deliveryType)
        writer.name("deepLink")
        this.nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.name("quantityPickerProperties")
        // The response-typed property is written under "quantityPickerProperties". The domain
        // model follows later under its own key.
        this.nullableQuantityPickerPropertiesResponseAdapter.toJson(
            writer,
            value_.quantityPickerPropertiesResponse
        )
        writer.name("pickUpStore")
        this.nullableStringAdapter.toJson(writer, value_.pickUpStore)
        writer.name("isFreeGift")
        // freeGift and isLiked go through the non-null adapter, so they are written as plain true
        // or false and never as null.
        this.booleanAdapter.toJson(writer, value_.freeGift)
        writer.name("freeGiftMessage")
        this.nullableStringAdapter.toJson(writer, value_.freeGiftMessage)
        writer.name("selected")
        this.nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.name("brand")
        this.nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("embroideryInfo")
        // The property embroideryInfoResponse is written under the shorter key "embroideryInfo",
        // matching index 47 in options.
        this.nullableEmbroideryInfoResponseAdapter.toJson(writer, value_.embroideryInfoResponse)
        writer.name("isBag")
        this.nullableBooleanAdapter.toJson(writer, value_.isBag)
        writer.name("isLiked")
        this.booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("selectedQuantity")
        this.nullableStringAdapter.toJson(writer, value_.selectedQuantity)
        writer.name("quantityPickerPropertiesModel")
        this.nullableQuantityPickerPropertiesAdapter.toJson(
            writer,
            value_.quantityPickerPropertiesModel
        )
        writer.name("quantityInCart")
        // quantityInCart is the last key, and endObject then closes the object opened by
        // beginObject.
        this.nullableIntAdapter.toJson(writer, value_.quantityInCart)
        writer.endObject()
    }
}
