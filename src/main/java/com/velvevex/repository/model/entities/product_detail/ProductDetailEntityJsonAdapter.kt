/*
 * Converts ProductDetailEntity to and from JSON with Moshi, mapping short wire keys such as
 * "dTxt", "pId" and "mName" to the entity's properties. fromJson reads the object in one pass and
 * sends each key, by its index in options, to one of the delegate adapters built at construction.
 * Along the way it records in two bit masks which defaulted constructor parameters appeared in the
 * JSON. It then either calls the constructor directly, when every defaulted parameter the JSON can
 * supply was present, or reflectively calls the mask-taking constructor so that absent ones get
 * their Kotlin defaults. toJson writes the same keys in the same order, and the cached constructor
 * is the only state kept between calls.
 */
package com.velvevex.repository.model.entities.product_detail

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.HashMap

@Suppress("DEPRECATION")
class ProductDetailEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailEntity>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order. Inserting a key in the middle would shift every later branch
     * onto the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("dTxt", "iLst", "isNew", "lDesc", "minQ", "opsDate", "pId", "pdpUrl", "qMul", "outOfStock", "uom", "mit", "hasInstallment", "mi", "defQ", "mName", "avlPckUp", "isDonateEnable", "deepLink", "category", "pricePromotionText", "metaTitle", "quantityPickerProperties", "isQuantityPickerVisible", "isLiked", "selectedQuantity", "estimatedPickupHours", "message", "loginPickUpButtonMsg", "logoutPickUpButtonMsg", "sDesc")
    /**
     * One adapter serves every nullable String property in both directions, so a JSON null simply
     * becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryText")
    private val nullableListOfItemListAdapter: JsonAdapter<List<ItemList>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemList::class.java
            ), emptySet(), "itemList"
        )
    private val nullableListOfShortDescriptionAdapter: JsonAdapter<List<ShortDescription>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShortDescription::class.java), emptySet(), "shortDescription")

    /**
     * Uses the boxed Boolean type, so a JSON null reads as Kotlin null; it is shared by every
     * nullable Boolean property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNew")
    private val nullableListOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemCategory::class.java
            ), emptySet(), "category"
        )
    private val nullableQuantityPickerPropertiesResponseAdapter: JsonAdapter<QuantityPickerPropertiesResponse?> =
        moshi.adapter(
            QuantityPickerPropertiesResponse::class.java,
            emptySet(), "quantityPickerPropertiesResponse"
        )
    /**
     * isLiked is the only non-null property, so it goes through this primitive-type adapter, and
     * fromJson rejects a null result from it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLiked")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductDetailEntity)"
    }

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a lookup stored by one
     * thread visible to the others; two threads racing here at worst each perform the lookup once.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailEntity>? = null

    /**
     * Reads one JSON object into an entity. Keys missing from options are skipped, and a repeated
     * key keeps its last value. A missing key leaves its local at its initial value: null, or
     * false for isLiked. For example, {"pId":"7"} sets only productId and clears no mask bit, so
     * the reflective path runs and every defaulted parameter takes its default.
     */
    override fun fromJson(reader: JsonReader): ProductDetailEntity {
        reader.beginObject()
        // A cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask0 = -1
        // Bit n of mask0 stands for constructor parameter n, which covers parameters 0 to 31.
        // mask1 carries parameters 32 and 33 (loginPickUpButtonMsg and logoutPickUpButtonMsg) in
        // its bits 0 and 1.
        var mask1 = -1
        var deliveryText: String? = null
        var isNew: Boolean? = null
        var minimumQuantity: String? = null
        var qtype: String? = null
        var brandName: String? = null
        var pricePromotionText: String? = null
        var quantityPickerPropertiesResponse: QuantityPickerPropertiesResponse? =
            null
        var isQuantityPickerVisible: Boolean? = null
        // Starts as false, but its mask bit stays set unless the key is present, so an absent
        // isLiked still gets the constructor's default. The direct-construction path, which casts
        // this value, is reached only when the key was read.
        var isLiked: Boolean? = false
        var selectedQuantity: String? = null
        var message: String? = null
        var loginPickUpButtonMsg: String? = null
        var logoutPickUpButtonMsg: String? = null
        var shortDescription: List<ShortDescription>? = null

        var itemList: List<ItemList>? = null
        var longDescription: String? = null
        var offerPriceStartDate: String? = null
        var productId: String? = null
        var pdpShareURL: String? = null
        var quantityMultiple: String? = null
        var outOfStock: Boolean? = null
        var madeInIcon: String? = null
        var hasInstallment: Boolean? = null
        var madeIn: String? = null
        var defaultQuantity: String? = null
        var avlPickup: Boolean? = null
        var isDonateEnable: Boolean? = null
        var deeplink: String? = null
        var category: List<ItemCategory>? = null
        var metaTitle: String? = null
        var estimatedPickupHours: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deliveryText = nullableStringAdapter.fromJson(
                    reader
                )
                1 -> itemList = nullableListOfItemListAdapter.fromJson(
                    reader
                )
                2 -> isNew = nullableBooleanAdapter.fromJson(
                    reader
                )
                3 -> longDescription = nullableStringAdapter.fromJson(
                    reader
                )
                4 -> minimumQuantity = nullableStringAdapter.fromJson(
                    reader
                )
                5 -> offerPriceStartDate =
                    nullableStringAdapter.fromJson(reader)
                6 -> productId = nullableStringAdapter.fromJson(
                    reader
                )
                7 -> pdpShareURL = nullableStringAdapter.fromJson(
                    reader
                )
                8 -> quantityMultiple = nullableStringAdapter.fromJson(
                    reader
                )
                9 -> outOfStock = nullableBooleanAdapter.fromJson(
                    reader
                )
                10 -> qtype = nullableStringAdapter.fromJson(
                    reader
                )
                11 -> madeInIcon = nullableStringAdapter.fromJson(
                    reader
                )
                12 -> hasInstallment =
                    nullableBooleanAdapter.fromJson(reader)
                13 -> madeIn = nullableStringAdapter.fromJson(
                    reader
                )

                // defaultQuantity is parameter 14, so clearing 0x4000 (bit 14) marks it as
                // supplied. That holds even when the JSON value is null, in which case null is
                // kept instead of the default.
                14 -> {
                    defaultQuantity = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0004000.inv()
                }

                15 -> {
                    brandName = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0008000.inv()
                }

                16 -> {
                    avlPickup = nullableBooleanAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0010000.inv()
                }

                17 -> {
                    isDonateEnable = nullableBooleanAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0020000.inv()
                }

                18 -> {
                    deeplink = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0040000.inv()
                }

                19 -> category = nullableListOfItemCategoryAdapter.fromJson(
                    reader
                )
                20 -> pricePromotionText =
                    nullableStringAdapter.fromJson(reader)

                21 -> {
                    metaTitle = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0200000.inv()
                }

                22 -> quantityPickerPropertiesResponse =
                    nullableQuantityPickerPropertiesResponseAdapter.fromJson(reader)

                23 -> {
                    isQuantityPickerVisible = nullableBooleanAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x0800000.inv()
                }

                // A null here throws a JsonDataException built by Util.unexpectedNull, which names
                // the property and includes the reader's path. The bit cleared is 28 rather than
                // 24 because parameters 24 to 27 have no JSON key.
                24 -> {
                    isLiked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLiked", "isLiked", reader
                        )
                    mask0 = mask0 and 0x10000000.inv()
                }

                25 -> {
                    selectedQuantity = nullableStringAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x20000000.inv()
                }

                26 -> {
                    estimatedPickupHours =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                27 -> {
                    message = nullableStringAdapter.fromJson(
                        reader
                    )
                    // The literal 0x80000000 does not fit in an Int, so Kotlin types it as Long.
                    // toInt() turns it into Int.MIN_VALUE, which is bit 31, standing for parameter
                    // 31 (message).
                    mask0 = mask0 and (0x80000000).toInt().inv()
                }

                28 -> {
                    loginPickUpButtonMsg =
                        nullableStringAdapter.fromJson(reader)
                    // mask1 bit 0 stands for parameter 32. The remaining bits of mask1 are never
                    // cleared, so a full match leaves it at -4.
                    mask1 = mask1 and 0x00000001.inv()
                }

                29 -> {
                    logoutPickUpButtonMsg =
                        nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000002.inv()
                }

                // Gets no mask bit because shortDescription is not a constructor parameter; it is
                // assigned after the object is built.
                30 -> shortDescription = nullableListOfShortDescriptionAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key needs both calls: the name is consumed first, then its whole
                    // value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 starts as -1, and the loop can clear bits 14 to 18, 21, 23 and 28 to 31. Clearing
        // all of them leaves bits 0 to 13, 19, 20, 22 and 24 to 27 set, which is 0x0F583FFF =
        // 257441791; mask1 with bits 0 and 1 cleared is -4. Only then was every defaulted
        // JSON-backed parameter present, so the direct call is enough. Parameters 24 to 27 are
        // left to their Kotlin defaults.
        val result = if (mask0 == 257441791 && mask1 == -4) {
            ProductDetailEntity(
                deliveryText = deliveryText,
                itemList = itemList,
                isNew = isNew,
                longDescription = longDescription,
                minimumQuantity = minimumQuantity,
                offerPriceStartDate = offerPriceStartDate,
                productId = productId,
                pdpShareURL = pdpShareURL,
                quantityMultiple = quantityMultiple,
                outOfStock = outOfStock,
                qtype = qtype,
                madeInIcon = madeInIcon,
                hasInstallment = hasInstallment,
                madeIn = madeIn,
                defaultQuantity = defaultQuantity,
                brandName = brandName,
                avlPickup = avlPickup,
                isDonateEnable = isDonateEnable,
                deeplink = deeplink,
                category = category,
                pricePromotionText = pricePromotionText,
                metaTitle = metaTitle,
                quantityPickerPropertiesResponse = quantityPickerPropertiesResponse,
                isQuantityPickerVisible = isQuantityPickerVisible,
                isLiked = isLiked as Boolean,
                selectedQuantity = selectedQuantity,
                estimatedPickupHours = estimatedPickupHours,
                message = message,
                loginPickUpButtonMsg = loginPickUpButtonMsg,
                logoutPickUpButtonMsg = logoutPickUpButtonMsg
            )
        } else {
            // Slow path: at least one defaulted parameter was absent, so the constructor that
            // takes masks fills in defaults for every parameter whose bit is still set.
            var constructor = this.constructorRef
            if (constructor == null) {
                // The types must exactly match the entity's mask-taking constructor: 34 parameter
                // types, then two primitive Int masks and the default-constructor marker. Changing
                // the entity's constructor means updating this list, the mask bits and the
                // argument list below together, or the lookup fails at runtime.
                constructor = ProductDetailEntity::class.java.getDeclaredConstructor(
                    String::class.java, java.util.List::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, java.util.List::class.java,
                    String::class.java,
                    String::class.java, QuantityPickerPropertiesResponse::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, MutableMap::class.java, HashMap::class.java,
                    ItemList::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The four nulls after isQuantityPickerVisible fill parameters 24 to 27, which the
            // JSON never supplies. Their mask bits stay set, so the constructor replaces them with
            // defaults. The final null fills the marker parameter.
            constructor!!.newInstance(
                deliveryText,
                itemList,
                isNew,
                longDescription,
                minimumQuantity,
                offerPriceStartDate,
                productId,
                pdpShareURL,
                quantityMultiple,
                outOfStock,
                qtype,
                madeInIcon,
                hasInstallment,
                madeIn,
                defaultQuantity,
                brandName,
                avlPickup,
                isDonateEnable,
                deeplink,
                category,
                pricePromotionText,
                metaTitle,
                quantityPickerPropertiesResponse,
                isQuantityPickerVisible,
                null,
                null,
                null,
                null,
                isLiked,
                selectedQuantity,
                estimatedPickupHours,
                message,
                loginPickUpButtonMsg,
                logoutPickUpButtonMsg,
                mask0,
                mask1,
                null
            )
        }
        // Runs on both paths; when "sDesc" is absent, this assigns null and overwrites whatever
        // value the entity was constructed with.
        result.shortDescription = shortDescription
        return result
    }

    /**
     * A null value throws rather than writing JSON null; callers that need null support wrap this
     * adapter with nullSafe(). Constructor parameters 24 to 27 have no key, so they are neither
     * written here nor read back by fromJson. Whether null properties appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dTxt")
        nullableStringAdapter.toJson(writer, value_.deliveryText)
        writer.name("iLst")
        nullableListOfItemListAdapter.toJson(writer, value_.itemList)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("lDesc")
        nullableStringAdapter.toJson(writer, value_.longDescription)
        writer.name("minQ")
        nullableStringAdapter.toJson(writer, value_.minimumQuantity)
        writer.name("opsDate")
        nullableStringAdapter.toJson(writer, value_.offerPriceStartDate)
        writer.name("pId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("pdpUrl")
        nullableStringAdapter.toJson(writer, value_.pdpShareURL)
        writer.name("qMul")
        nullableStringAdapter.toJson(writer, value_.quantityMultiple)
        writer.name("outOfStock")
        nullableBooleanAdapter.toJson(writer, value_.outOfStock)
        writer.name("uom")
        nullableStringAdapter.toJson(writer, value_.qtype)
        writer.name("mit")
        nullableStringAdapter.toJson(writer, value_.madeInIcon)
        writer.name("hasInstallment")
        nullableBooleanAdapter.toJson(writer, value_.hasInstallment)
        writer.name("mi")
        nullableStringAdapter.toJson(writer, value_.madeIn)
        writer.name("defQ")
        nullableStringAdapter.toJson(writer, value_.defaultQuantity)
        writer.name("mName")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.name("avlPckUp")
        nullableBooleanAdapter.toJson(writer, value_.avlPickup)
        writer.name("isDonateEnable")
        nullableBooleanAdapter.toJson(writer, value_.isDonateEnable)
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, value_.deeplink)
        writer.name("category")
        nullableListOfItemCategoryAdapter.toJson(writer, value_.category)
        writer.name("pricePromotionText")
        nullableStringAdapter.toJson(writer, value_.pricePromotionText)
        writer.name("metaTitle")
        nullableStringAdapter.toJson(writer, value_.metaTitle)
        writer.name("quantityPickerProperties")
        nullableQuantityPickerPropertiesResponseAdapter.toJson(
            writer,
            value_.quantityPickerPropertiesResponse
        )
        writer.name("isQuantityPickerVisible")
        nullableBooleanAdapter.toJson(writer, value_.isQuantityPickerVisible)
        writer.name("isLiked")
        // Written through the primitive adapter, matching the non-null isLiked property.
        booleanAdapter.toJson(writer, value_.isLiked)
        writer.name("selectedQuantity")
        nullableStringAdapter.toJson(writer, value_.selectedQuantity)
        writer.name("estimatedPickupHours")
        nullableStringAdapter.toJson(writer, value_.estimatedPickupHours)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("loginPickUpButtonMsg")
        nullableStringAdapter.toJson(writer, value_.loginPickUpButtonMsg)
        writer.name("logoutPickUpButtonMsg")
        nullableStringAdapter.toJson(writer, value_.logoutPickUpButtonMsg)
        // "sDesc" comes last, mirroring its index 30 in options.
        writer.name("sDesc")
        nullableListOfShortDescriptionAdapter.toJson(writer, value_.shortDescription)
        writer.endObject()
    }
}
