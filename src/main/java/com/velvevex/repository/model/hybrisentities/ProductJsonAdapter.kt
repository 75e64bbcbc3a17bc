/*
 * Converts Product objects to and from JSON objects with Moshi, mapping each JSON key to one
 * constructor parameter through a nested adapter chosen by the parameter's type. fromJson reads
 * keys in any order into local variables and tracks which defaultable parameters were actually
 * present in a 32-bit mask. After the object is closed, it checks required values and picks a
 * constructor. If every defaultable key was present, it calls Product's normal constructor
 * directly. Otherwise it reflects Kotlin's synthetic defaults constructor once, caches it, and
 * passes the mask so absent parameters take their declared defaults. toJson writes every property
 * back under the same key names, in the same order as the options table.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.checkout.PickUpPoint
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
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes; the nested adapters are all resolved once from the given Moshi at construction
 * time.
 */
class ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Product>() {
    /**
     * Key order here defines the integers selectName returns, and the when branches in fromJson
     * depend on it: "img" is 0 and "embroideryInfo" is 30. Several JSON keys differ from the
     * Kotlin names they fill: "price" fills priceEntity, "deepLink" fills deeplink and
     * "embroideryInfo" fills embroideryInfoResponse. Inserting or reordering a key shifts every
     * later index, so the branches must move with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "img",
            "name",
            "color",
            "size",
            "quantity",
            "price",
            "unitBasePrice",
            "unitPrice",
            "productCode",
            "productId",
            "category",
            "brandName",
            "ohPickUpPoint",
            "deliveryMode",
            "status",
            "deepLink",
            "weightOfMeasure",
            "displayUom",
            "storeId",
            "cargoLogo",
            "cargoRefundCode",
            "shipmentExpiryDate",
            "infoText",
            "statusCode",
            "shoppingBagMessage",
            "facets",
            "alternativeRequested",
            "dateInfo",
            "plannedDeliveryRibbon",
            "plannedDeliveryInfo",
            "embroideryInfo",
        )

    /**
     * Shared by every nullable String property, not only img; the name argument is just the first
     * property that needs this type, and Moshi uses it only to describe the property if the
     * adapter lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "img",
        )

    /**
     * Used for the four required strings: quantity, productCode, weightOfMeasure and displayUom. A
     * JSON null for any of them is turned into an unexpectedNull error in fromJson rather than
     * being stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "quantity",
        )

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(
            PriceEntity::class.java,
            emptySet(),
            "priceEntity",
        )

    /**
     * Boxed Double type so that a JSON null can be read as a Kotlin null for unitBasePrice and
     * unitPrice.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "unitBasePrice",
        )

    /**
     * Parameterized List<ItemCategory> type, so elements are decoded as ItemCategory rather than
     * as raw maps.
     */
    private val nullableListOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ItemCategory::class.java,
            ),
            emptySet(),
            "category",
        )

    private val nullablePickUpPointAdapter: JsonAdapter<PickUpPoint?> =
        moshi.adapter(
            PickUpPoint::class.java,
            emptySet(),
            "ohPickUpPoint",
        )

    private val nullableListOfFacetAdapter: JsonAdapter<List<Facet>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Facet::class.java,
            ),
            emptySet(),
            "facets",
        )

    /**
     * Primitive boolean adapter; it never yields null itself, so fromJson adds an explicit
     * unexpectedNull check for a JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "alternativeRequested",
        )

    private val nullableDateInfoAdapter: JsonAdapter<DateInfo?> =
        moshi.adapter(
            DateInfo::class.java,
            emptySet(),
            "dateInfo",
        )

    private val nullableEmbroideryInfoResponseAdapter: JsonAdapter<EmbroideryInfoResponse?> =
        moshi.adapter(
            EmbroideryInfoResponse::class.java,
            emptySet(),
            "embroideryInfoResponse",
        )

    /**
     * Initial capacity 29 is the exact length of the result: "GeneratedJsonAdapter(" is 21
     * characters, "Product" is 7 and ")" is 1.
     */
    override fun toString(): String =
        buildString(29) {
            append(
                "GeneratedJsonAdapter(",
            )
            append(
                "Product",
            )
            append(
                ')',
            )
        }

    /**
     * Lazily filled cache of the reflected defaults constructor. It is volatile so other threads
     * see the stored reference; concurrent first calls may each perform the lookup, and each
     * stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * Returns a Product or throws; a missing required key is reported only after the whole object
     * has been consumed. If a key repeats, the last value wins, because each branch simply
     * overwrites its variable.
     */
    override fun fromJson(reader: JsonReader): Product? {
        var img: String? = null
        var name: String? = null
        var color: String? = null
        var size: String? = null
        var quantity: String? = null
        var priceEntity: PriceEntity? = null
        var unitBasePrice: Double? = null
        var unitPrice: Double? = null
        var productCode: String? = null
        var productId: String? = null
        var category: List<ItemCategory>? = null
        var brandName: String? = null
        var ohPickUpPoint: PickUpPoint? = null
        var deliveryMode: String? = null
        var status: String? = null
        var deeplink: String? = null
        var weightOfMeasure: String? = null
        var displayUom: String? = null
        var storeId: String? = null
        var cargoLogo: String? = null
        var cargoRefundCode: String? = null
        var shipmentExpiryDate: String? = null
        var infoText: String? = null
        var statusCode: String? = null
        var shoppingBagMessage: String? = null
        var facets: List<Facet>? = null
        // Starts as false rather than null, so the later cast to Boolean cannot meet a null even
        // when the key is absent.
        var alternativeRequested: Boolean? = false
        var dateInfo: DateInfo? = null
        var plannedDeliveryRibbon: String? = null
        var plannedDeliveryInfo: String? = null
        var embroideryInfoResponse: EmbroideryInfoResponse? = null
        // All 32 bits start set. Each branch for a defaultable parameter clears that parameter's
        // bit, for example "name" at index 1 ANDs with 0xfffffffd, so -1 becomes 0xfffffffd. A set
        // bit later tells the defaults constructor to use the declared default for that position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the key against the prepared options and returns its index, or -1
            // for any key not in the table.
            when (reader.selectName(this.options)) {
                0 -> {
                    // No mask bit is cleared for img, category, ohPickUpPoint or the four required
                    // strings; their bits stay set in every outcome.
                    img = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                }
                1 -> {
                    name = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null overrides the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    color = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    size = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // A JSON null here fails immediately. An absent key is caught instead by the
                    // missingProperty checks after endObject.
                    quantity = this.stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "quantity",
                        "quantity",
                        reader,
                    )
                }
                5 -> {
                    priceEntity = this.nullablePriceEntityAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    unitBasePrice = this.nullableDoubleAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    unitPrice = this.nullableDoubleAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    productCode = this.stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "productCode",
                        "productCode",
                        reader,
                    )
                }
                9 -> {
                    productId = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    category = this.nullableListOfItemCategoryAdapter.fromJson(
                        reader,
                    )
                }
                11 -> {
                    brandName = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    ohPickUpPoint = this.nullablePickUpPointAdapter.fromJson(
                        reader,
                    )
                }
                13 -> {
                    deliveryMode = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    status = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    deeplink = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    weightOfMeasure = this.stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "weightOfMeasure",
                        "weightOfMeasure",
                        reader,
                    )
                }
                17 -> {
                    displayUom = this.stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "displayUom",
                        "displayUom",
                        reader,
                    )
                }
                18 -> {
                    storeId = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    cargoLogo = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    cargoRefundCode = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    shipmentExpiryDate = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    infoText = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    statusCode = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    shoppingBagMessage = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    facets = this.nullableListOfFacetAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    // The elvis branch turns a JSON null into an error; a present true or false
                    // clears bit 26.
                    alternativeRequested = this.booleanAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull(
                        "alternativeRequested",
                        "alternativeRequested",
                        reader,
                    )
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    dateInfo = this.nullableDateInfoAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    plannedDeliveryRibbon = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    plannedDeliveryInfo = this.nullableStringAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    embroideryInfoResponse = this.nullableEmbroideryInfoResponseAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // skipName must come before skipValue; an unknown key and its whole value,
                    // including nested objects or arrays, are discarded without affecting the
                    // mask.
                    reader.skipValue()
                }
            }
        }
        // Must run before building the result so the reader is positioned after this object's
        // closing brace for the caller.
        reader.endObject()
        // 0x80031511 has only bits 0, 4, 8, 10, 12, 16, 17 and 31 set, which are exactly the bits
        // no branch ever clears. Equality therefore means all 24 defaultable keys were present,
        // and no default is needed. Example: a JSON object with only the four required keys leaves
        // mask0 at -1, so the else branch is taken.
        if (mask0 == 0x80031511.toInt()) {
            // Direct constructor call with every parameter supplied explicitly; the four required
            // values still go through missingProperty in case their keys never appeared.
            return Product(
                img = img,
                name = name,
                color = color,
                size = size,
                quantity = quantity ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    reader,
                ),
                priceEntity = priceEntity,
                unitBasePrice = unitBasePrice,
                unitPrice = unitPrice,
                productCode = productCode ?: throw Util.missingProperty(
                    "productCode",
                    "productCode",
                    reader,
                ),
                productId = productId,
                category = category,
                brandName = brandName,
                ohPickUpPoint = ohPickUpPoint,
                deliveryMode = deliveryMode,
                status = status,
                deeplink = deeplink,
                weightOfMeasure = weightOfMeasure ?: throw Util.missingProperty(
                    "weightOfMeasure",
                    "weightOfMeasure",
                    reader,
                ),
                displayUom = displayUom ?: throw Util.missingProperty(
                    "displayUom",
                    "displayUom",
                    reader,
                ),
                storeId = storeId,
                cargoLogo = cargoLogo,
                cargoRefundCode = cargoRefundCode,
                shipmentExpiryDate = shipmentExpiryDate,
                infoText = infoText,
                statusCode = statusCode,
                shoppingBagMessage = shoppingBagMessage,
                facets = facets,
                alternativeRequested = alternativeRequested as Boolean,
                dateInfo = dateInfo,
                plannedDeliveryRibbon = plannedDeliveryRibbon,
                plannedDeliveryInfo = plannedDeliveryInfo,
                embroideryInfoResponse = embroideryInfoResponse,
            )
        } else {
            // Reads the volatile field once into a local so that the null check and the use work
            // on the same reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Matches Kotlin's synthetic defaults constructor: the 31 declared parameter types
                // in order, then an Int for the mask and the marker type in the final slot. A
                // change to Product's parameter list or order must be mirrored here and in the
                // newInstance arguments.
                localConstructor =
                    Product::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PriceEntity::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        PickUpPoint::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        DateInfo::class.java,
                        String::class.java,
                        String::class.java,
                        EmbroideryInfoResponse::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            // Passes the gathered values plus mask0 and a null marker. For each position whose bit
            // is still set, the constructor substitutes the declared default. Required parameters
            // are still checked first, so a missing one throws before any reflection call.
            return localConstructor.newInstance(
                img,
                name,
                color,
                size,
                quantity ?: throw Util.missingProperty(
                    "quantity",
                    "quantity",
                    reader,
                ),
                priceEntity,
                unitBasePrice,
                unitPrice,
                productCode ?: throw Util.missingProperty(
                    "productCode",
                    "productCode",
                    reader,
                ),
                productId,
                category,
                brandName,
                ohPickUpPoint,
                deliveryMode,
                status,
                deeplink,
                weightOfMeasure ?: throw Util.missingProperty(
                    "weightOfMeasure",
                    "weightOfMeasure",
                    reader,
                ),
                displayUom ?: throw Util.missingProperty(
                    "displayUom",
                    "displayUom",
                    reader,
                ),
                storeId,
                cargoLogo,
                cargoRefundCode,
                shipmentExpiryDate,
                infoText,
                statusCode,
                shoppingBagMessage,
                facets,
                alternativeRequested,
                dateInfo,
                plannedDeliveryRibbon,
                plannedDeliveryInfo,
                embroideryInfoResponse,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes one JSON object containing every property. Nullable properties go through their
     * nullable adapters, so whether a null value's name is kept depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Product?,
    ) {
        // This adapter does not accept a null Product; callers that need to write null wrap it
        // with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("img")
        this.nullableStringAdapter.toJson(
            writer,
            value_.img,
        )
        writer.name("name")
        this.nullableStringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("color")
        this.nullableStringAdapter.toJson(
            writer,
            value_.color,
        )
        writer.name("size")
        this.nullableStringAdapter.toJson(
            writer,
            value_.size,
        )
        writer.name("quantity")
        this.stringAdapter.toJson(
            writer,
            value_.quantity,
        )
        // Written under "price" so that the output can be read back by fromJson, which maps index
        // 5 to priceEntity.
        writer.name("price")
        this.nullablePriceEntityAdapter.toJson(
            writer,
            value_.priceEntity,
        )
        writer.name("unitBasePrice")
        this.nullableDoubleAdapter.toJson(
            writer,
            value_.unitBasePrice,
        )
        writer.name("unitPrice")
        this.nullableDoubleAdapter.toJson(
            writer,
            value_.unitPrice,
        )
        writer.name("productCode")
        this.stringAdapter.toJson(
            writer,
            value_.productCode,
        )
        writer.name("productId")
        this.nullableStringAdapter.toJson(
            writer,
            value_.productId,
        )
        writer.name("category")
        this.nullableListOfItemCategoryAdapter.toJson(
            writer,
            value_.category,
        )
        writer.name("brandName")
        this.nullableStringAdapter.toJson(
            writer,
            value_.brandName,
        )
        writer.name("ohPickUpPoint")
        this.nullablePickUpPointAdapter.toJson(
            writer,
            value_.ohPickUpPoint,
        )
        writer.name("deliveryMode")
        this.nullableStringAdapter.toJson(
            writer,
            value_.deliveryMode,
        )
        writer.name("status")
        this.nullableStringAdapter.toJson(
            writer,
            value_.status,
        )
        // The key is "deepLink" with a capital L, matching the options table, while the property
        // is deeplink.
        writer.name("deepLink")
        this.nullableStringAdapter.toJson(
            writer,
            value_.deeplink,
        )
        writer.name("weightOfMeasure")
        this.stringAdapter.toJson(
            writer,
            value_.weightOfMeasure,
        )
        writer.name("displayUom")
        this.stringAdapter.toJson(
            writer,
            value_.displayUom,
        )
        writer.name("storeId")
        this.nullableStringAdapter.toJson(
            writer,
            value_.storeId,
        )
        writer.name("cargoLogo")
        this.nullableStringAdapter.toJson(
            writer,
            value_.cargoLogo,
        )
        writer.name("cargoRefundCode")
        this.nullableStringAdapter.toJson(
            writer,
            value_.cargoRefundCode,
        )
        writer.name("shipmentExpiryDate")
        this.nullableStringAdapter.toJson(
            writer,
            value_.shipmentExpiryDate,
        )
        writer.name("infoText")
        this.nullableStringAdapter.toJson(
            writer,
            value_.infoText,
        )
        writer.name("statusCode")
        this.nullableStringAdapter.toJson(
            writer,
            value_.statusCode,
        )
        writer.name("shoppingBagMessage")
        this.nullableStringAdapter.toJson(
            writer,
            value_.shoppingBagMessage,
        )
        writer.name("facets")
        this.nullableListOfFacetAdapter.toJson(
            writer,
            value_.facets,
        )
        writer.name("alternativeRequested")
        this.booleanAdapter.toJson(
            writer,
            value_.alternativeRequested,
        )
        writer.name("dateInfo")
        this.nullableDateInfoAdapter.toJson(
            writer,
            value_.dateInfo,
        )
        writer.name("plannedDeliveryRibbon")
        this.nullableStringAdapter.toJson(
            writer,
            value_.plannedDeliveryRibbon,
        )
        writer.name("plannedDeliveryInfo")
        this.nullableStringAdapter.toJson(
            writer,
            value_.plannedDeliveryInfo,
        )
        // Writes embroideryInfoResponse under "embroideryInfo", the key fromJson reads at index
        // 30, so a written object parses back into the same fields.
        writer.name("embroideryInfo")
        this.nullableEmbroideryInfoResponseAdapter.toJson(
            writer,
            value_.embroideryInfoResponse,
        )
        writer.endObject()
    }
}
