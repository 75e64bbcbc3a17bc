/*
 * Converts between JSON objects and ProductResponse with Moshi, reading and writing thirty-nine
 * named keys through per-type delegate adapters that are built once from the Moshi instance passed
 * in. Reading walks the object key by key, keeps each recognised value in a local variable and
 * clears one bit per key in two Int masks, so the bits still set mark the keys that were absent.
 * When every key was seen, the primary constructor is called directly. Otherwise a reflective
 * constructor that also takes the masks is looked up once and cached in a volatile field, and
 * ProductResponse fills the absent parameters with its own defaults.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response

import com.velvevex.repository.data.homeV2.source.remote.model.response.QuantityPickerPropertiesResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.RatingResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetResponse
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

/**
 * Delegate adapters are created in the property initialisers, so constructing this class asks the
 * given Moshi for every nested type up front, and a type Moshi cannot adapt fails here rather than
 * on the first read.
 */
class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {

    /**
     * Position in this table is the contract for fromJson: selectName returns the index of the
     * matched key, the when branch with that number handles it, and index i owns bit i of mask0
     * for 0 to 31, or bit i minus 32 of mask1 for 32 to 38. Several keys differ from the property
     * they fill: rating feeds ratingResponse, breadCrumbs feeds breadCrumbsResponse,
     * estimatedPickupDate feeds estimatedPickupDateText and deepLink feeds deeplink. Inserting a
     * key in the middle means renumbering every later branch and bit.
     */
    private val options =
        JsonReader.Options.of(
            "productId",
            "images",
            "name",
            "fullName",
            "rating",
            "brand",
            "brandUrl",
            "productVariants",
            "installmentOptionsInfoText",
            "breadCrumbs",
            "videoUrl",
            "facets",
            "promotions",
            "hasInstallment",
            "description",
            "descriptionPreview",
            "deliveryOrReturnConditions",
            "sizeChartUrl",
            "stampTexts",
            "stampImages",
            "estimatedShipmentDate",
            "estimatedPickupDate",
            "estimatedPickupTimeText",
            "badges",
            "productionPlace",
            "quantityPickerProperties",
            "isQuantityPickerVisible",
            "priceUpdateDate",
            "madeInTurkeyImageUrl",
            "categories",
            "metaTitle",
            "shareUrl",
            "deepLink",
            "plannedDeliveryInfo",
            "isPickUpEnable",
            "isReviewsActive",
            "widgets",
            "isShowSizeChart",
            "embroideryEligible"
        )

    /**
     * One adapter serves every String field for both reading and writing; the last argument is
     * only the label handed to Moshi, so the productId name does not limit which fields use it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Has the same element type as categoriesAdapter, but the two are requested from Moshi
     * separately and each is used only for its own key.
     */
    private val imagesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "images"
        )

    /**
     * Handles the object under the JSON key rating, which ends up in the ratingResponse property.
     */
    private val ratingResponseAdapter: JsonAdapter<RatingResponse?> =
        moshi.adapter(RatingResponse::class.java, emptySet(), "ratingResponse")

    private val productVariantItemResponseAdapter: JsonAdapter<List<ProductVariantItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductVariantItemResponse::class.java
            ),
            emptySet(),
            "productVariants"
        )

    /**
     * Reads the JSON key breadCrumbs into breadCrumbsResponse; the label passed to Moshi is the
     * property name, not the key.
     */
    private val breadCrumbResponseAdapter: JsonAdapter<List<BreadCrumbResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BreadCrumbResponse::class.java
            ),
            emptySet(),
            "breadCrumbsResponse"
        )

    private val facetResponseAdapter: JsonAdapter<List<FacetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FacetResponse::class.java
            ),
            emptySet(),
            "facets"
        )

    private val promotionResponseAdapter: JsonAdapter<List<PromotionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromotionResponse::class.java
            ),
            emptySet(),
            "promotions"
        )

    /**
     * Uses the boxed Boolean type to match the nullable Boolean? properties, and this single
     * instance is shared by all six flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasInstallment")

    private val stampTextResponseAdapter: JsonAdapter<List<StampTextResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StampTextResponse::class.java
            ),
            emptySet(),
            "stampTexts"
        )

    private val stampImageResponseAdapter: JsonAdapter<List<StampImageResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StampImageResponse::class.java
            ),
            emptySet(),
            "stampImages"
        )

    private val productBadgeResponseAdapter: JsonAdapter<List<ProductBadgeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductBadgeResponse::class.java
            ),
            emptySet(),
            "badges"
        )

    private val quantityPickerPropertiesResponseAdapter: JsonAdapter<QuantityPickerPropertiesResponse?> =
        moshi.adapter(
            QuantityPickerPropertiesResponse::class.java,
            emptySet(),
            "quantityPickerProperties"
        )

    private val categoriesAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "categories"
        )

    private val widgetsAdapter: JsonAdapter<List<WidgetResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WidgetResponse::class.java
            ),
            emptySet(),
            "widgets"
        )

    /**
     * Holds the mask-taking constructor after its first reflective lookup in fromJson. Volatile
     * makes a stored value visible to other threads, and if two threads race on the first lookup,
     * each stores an equivalent constructor, so the later write changes nothing.
     */
    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    /**
     * Reads exactly one JSON object, and the reader must sit at its opening brace. A JSON null or
     * any non-object token makes beginObject throw, because no null check comes before it.
     */
    override fun fromJson(reader: JsonReader): ProductResponse {
        // Both masks start at -1, with every bit set, meaning every parameter is still absent;
        // each key read clears its bit, and nothing sets a bit again.
        var mask0 = -1
        // Only the low seven bits of mask1 are used, for table indexes 32 to 38, so its upper 25
        // bits stay set throughout, which the fast-path check below relies on.
        var mask1 = -1
        reader.beginObject()
        // Locals start as null, so a key that never appears leaves null here, but its mask bit
        // stays set and the constructor's default replaces this null.
        var productId: String? = null
        var images: List<String>? = null
        var name: String? = null
        var fullName: String? = null
        var ratingResponse: RatingResponse? = null
        var brand: String? = null
        var brandUrl: String? = null
        var productVariants: List<ProductVariantItemResponse>? = null
        var installmentOptionsInfoText: String? = null
        var breadCrumbsResponse: List<BreadCrumbResponse>? = null
        var videoUrl: String? = null
        var facets: List<FacetResponse>? = null
        var promotions: List<PromotionResponse>? = null
        var hasInstallment: Boolean? = null
        var description: String? = null
        var descriptionPreview: String? = null
        var deliveryOrReturnConditions: String? = null
        var sizeChartUrl: String? = null
        var stampTexts: List<StampTextResponse>? = null
        var stampImages: List<StampImageResponse>? = null
        var estimatedShipmentDate: String? = null
        var estimatedPickupDateText: String? = null
        var estimatedPickupTimeText: String? = null
        var badges: List<ProductBadgeResponse>? = null
        var productionPlace: String? = null
        var quantityPickerProperties: QuantityPickerPropertiesResponse? = null
        var isQuantityPickerVisible: Boolean? = null
        var priceUpdateDate: String? = null
        var madeInTurkeyImageUrl: String? = null
        var categories: List<String>? = null
        var metaTitle: String? = null
        var shareUrl: String? = null
        var deepLink: String? = null
        var plannedDeliveryInfo: String? = null
        var isPickUpEnable: Boolean? = null
        var isReviewsActive: Boolean? = null
        var widgets: List<WidgetResponse>? = null
        var isShowSizeChart: Boolean? = null
        var embroideryEligible: Boolean? = null
        // Keys may arrive in any order and may repeat; a repeated key is read again, its later
        // value overwrites the earlier one, and clearing the same bit twice has no further effect.
        while (reader.hasNext()) {
            // selectName returns the table index of the next key and consumes it, or returns -1
            // and leaves an unmatched name for skipName.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value, however deeply nested, are consumed, so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks productId as present even when its JSON value was null,
                    // so an explicit null reaches the constructor instead of the default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    images = imagesAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    fullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    ratingResponse = ratingResponseAdapter.fromJson(reader)
                    // Example: after rating is read, mask0 becomes -1 and not 0x10, that is
                    // 0xFFFFFFEF, so the rating parameter no longer counts as absent.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    brandUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    productVariants = productVariantItemResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    installmentOptionsInfoText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    breadCrumbsResponse = breadCrumbResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    facets = facetResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    promotions = promotionResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    hasInstallment = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    descriptionPreview = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    deliveryOrReturnConditions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    sizeChartUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    stampTexts = stampTextResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    stampImages = stampImageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    estimatedShipmentDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    estimatedPickupDateText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    estimatedPickupTimeText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    badges = productBadgeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    productionPlace = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    quantityPickerProperties = quantityPickerPropertiesResponseAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    isQuantityPickerVisible = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x4000000.inv()
                }

                27 -> {
                    priceUpdateDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x8000000.inv()
                }

                28 -> {
                    madeInTurkeyImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x10000000.inv()
                }

                29 -> {
                    categories = categoriesAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x20000000.inv()
                }

                30 -> {
                    metaTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        0x40000000.inv()
                }

                31 -> {
                    shareUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and
                        // 0x80000000 does not fit in an Int and is a Long literal in Kotlin, so it
                        // is narrowed to Int.MIN_VALUE before inversion; the result, 0x7FFFFFFF,
                        // clears bit 31, the last bit of mask0.
                        0x80000000.toInt().inv()
                }

                32 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    // Index 32 starts the second mask: deepLink takes bit 0 of mask1, and so on up
                    // to embroideryEligible at bit 6, value 0x40.
                    mask1 = mask1 and
                        1.inv()
                }

                33 -> {
                    plannedDeliveryInfo = stringAdapter.fromJson(reader)
                    mask1 = mask1 and
                        2.inv()
                }

                34 -> {
                    isPickUpEnable = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and
                        4.inv()
                }

                35 -> {
                    isReviewsActive = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and
                        8.inv()
                }

                36 -> {
                    widgets = widgetsAdapter.fromJson(reader)
                    mask1 = mask1 and
                        0x10.inv()
                }

                37 -> {
                    isShowSizeChart = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and
                        0x20.inv()
                }

                38 -> {
                    embroideryEligible = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
            }
        }
        // Must follow the loop so the closing brace is consumed and the caller's reader is left
        // positioned after this object.
        reader.endObject()
        // The fast path runs only when all 39 keys appeared: mask0 is then 0, and mask1 equals
        // 0xFFFFFF80, which as an Int is -128, all bits set except the low seven. Example: JSON
        // missing only embroideryEligible leaves mask1 at 0xFFFFFFC0, so the reflective path runs
        // instead.
        if (mask0 == 0 && mask1 == 0xFFFFFF80.toInt()) {
            // Every value is passed explicitly here, nulls included, so no constructor defaults
            // apply; the local deepLink binds to the parameter deeplink.
            return ProductResponse(
                productId = productId,
                images = images,
                name = name,
                fullName = fullName,
                ratingResponse = ratingResponse,
                brand = brand,
                brandUrl = brandUrl,
                productVariants = productVariants,
                installmentOptionsInfoText = installmentOptionsInfoText,
                breadCrumbsResponse = breadCrumbsResponse,
                videoUrl = videoUrl,
                facets = facets,
                promotions = promotions,
                hasInstallment = hasInstallment,
                description = description,
                descriptionPreview = descriptionPreview,
                deliveryOrReturnConditions = deliveryOrReturnConditions,
                sizeChartUrl = sizeChartUrl,
                stampTexts = stampTexts,
                stampImages = stampImages,
                estimatedShipmentDate = estimatedShipmentDate,
                estimatedPickupDateText = estimatedPickupDateText,
                estimatedPickupTimeText = estimatedPickupTimeText,
                badges = badges,
                productionPlace = productionPlace,
                quantityPickerProperties = quantityPickerProperties,
                isQuantityPickerVisible = isQuantityPickerVisible,
                priceUpdateDate = priceUpdateDate,
                madeInTurkeyImageUrl = madeInTurkeyImageUrl,
                categories = categories,
                metaTitle = metaTitle,
                shareUrl = shareUrl,
                deeplink = deepLink,
                plannedDeliveryInfo = plannedDeliveryInfo,
                isPickUpEnable = isPickUpEnable,
                isReviewsActive = isReviewsActive,
                widgets = widgets,
                isShowSizeChart = isShowSizeChart,
                embroideryEligible = embroideryEligible
            )
        }
        // The parameter list must match ProductResponse's constructor position for position: the
        // 39 property types in table order, with nullable Booleans as boxed java.lang.Boolean,
        // then two primitive ints for the masks and Moshi's default-constructor marker type last.
        // If ProductResponse's properties change or move without the same change here, this lookup
        // throws NoSuchMethodException on first use.
        val localConstructor: Constructor<ProductResponse> = constructorRef ?: ProductResponse::class
            .java
            .getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                RatingResponse::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                QuantityPickerPropertiesResponse::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Runs only on the first lookup; later calls take the cached value through the
                // elvis operator and skip reflection.
                constructorRef = it
            }
        // Passes the raw masks, whose set bits tell ProductResponse which parameters to replace
        // with their declared defaults, and the final null fills the marker slot. Example: JSON
        // holding only productId gives mask0 = 0xFFFFFFFE and mask1 = -1, so every parameter
        // except productId takes its default. Exceptions thrown inside the constructor come back
        // wrapped by reflection.
        return localConstructor.newInstance(
            productId,
            images,
            name,
            fullName,
            ratingResponse,
            brand,
            brandUrl,
            productVariants,
            installmentOptionsInfoText,
            breadCrumbsResponse,
            videoUrl,
            facets,
            promotions,
            hasInstallment,
            description,
            descriptionPreview,
            deliveryOrReturnConditions,
            sizeChartUrl,
            stampTexts,
            stampImages,
            estimatedShipmentDate,
            estimatedPickupDateText,
            estimatedPickupTimeText,
            badges,
            productionPlace,
            quantityPickerProperties,
            isQuantityPickerVisible,
            priceUpdateDate,
            madeInTurkeyImageUrl,
            categories,
            metaTitle,
            shareUrl,
            deepLink,
            plannedDeliveryInfo,
            isPickUpEnable,
            isReviewsActive,
            widgets,
            isShowSizeChart,
            embroideryEligible,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as the reading table, and hands
     * null properties to the delegate adapters as null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ProductResponse?
    ) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object must be opened before the first name, since JsonWriter rejects a name written
        // outside an object.
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        // The key rating is written from ratingResponse, mirroring index 4 of the reading table.
        writer.name("rating")
        ratingResponseAdapter.toJson(writer, value.ratingResponse)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("brandUrl")
        stringAdapter.toJson(writer, value.brandUrl)
        writer.name("productVariants")
        productVariantItemResponseAdapter.toJson(writer, value.productVariants)
        writer.name("installmentOptionsInfoText")
        stringAdapter.toJson(writer, value.installmentOptionsInfoText)
        // The key breadCrumbs is written from breadCrumbsResponse, matching index 9 when read
        // back.
        writer.name("breadCrumbs")
        breadCrumbResponseAdapter.toJson(writer, value.breadCrumbsResponse)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("facets")
        facetResponseAdapter.toJson(writer, value.facets)
        writer.name("promotions")
        promotionResponseAdapter.toJson(writer, value.promotions)
        writer.name("hasInstallment")
        booleanAdapter.toJson(writer, value.hasInstallment)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("descriptionPreview")
        stringAdapter.toJson(writer, value.descriptionPreview)
        writer.name("deliveryOrReturnConditions")
        stringAdapter.toJson(writer, value.deliveryOrReturnConditions)
        writer.name("sizeChartUrl")
        stringAdapter.toJson(writer, value.sizeChartUrl)
        writer.name("stampTexts")
        stampTextResponseAdapter.toJson(writer, value.stampTexts)
        writer.name("stampImages")
        stampImageResponseAdapter.toJson(writer, value.stampImages)
        writer.name("estimatedShipmentDate")
        stringAdapter.toJson(writer, value.estimatedShipmentDate)
        // The key estimatedPickupDate carries the property estimatedPickupDateText, matching index
        // 21 when read back.
        writer.name("estimatedPickupDate")
        stringAdapter.toJson(writer, value.estimatedPickupDateText)
        writer.name("estimatedPickupTimeText")
        stringAdapter.toJson(writer, value.estimatedPickupTimeText)
        writer.name("badges")
        productBadgeResponseAdapter.toJson(writer, value.badges)
        writer.name("productionPlace")
        stringAdapter.toJson(writer, value.productionPlace)
        writer.name("quantityPickerProperties")
        quantityPickerPropertiesResponseAdapter.toJson(
            writer,
            value.quantityPickerProperties
        )
        writer.name("isQuantityPickerVisible")
        booleanAdapter.toJson(writer, value.isQuantityPickerVisible)
        writer.name("priceUpdateDate")
        stringAdapter.toJson(writer, value.priceUpdateDate)
        writer.name("madeInTurkeyImageUrl")
        stringAdapter.toJson(writer, value.madeInTurkeyImageUrl)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("metaTitle")
        stringAdapter.toJson(writer, value.metaTitle)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value.shareUrl)
        // The key deepLink carries the property deeplink; the capitalisation differs between the
        // JSON and the Kotlin name.
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("plannedDeliveryInfo")
        stringAdapter.toJson(writer, value.plannedDeliveryInfo)
        writer.name("isPickUpEnable")
        booleanAdapter.toJson(writer, value.isPickUpEnable)
        writer.name("isReviewsActive")
        booleanAdapter.toJson(writer, value.isReviewsActive)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.name("isShowSizeChart")
        booleanAdapter.toJson(writer, value.isShowSizeChart)
        writer.name("embroideryEligible")
        booleanAdapter.toJson(writer, value.embroideryEligible)
        // Closes the object opened above; every name written since then belongs to this single
        // object.
        writer.endObject()
    }

    /**
     * The capacity of 37 matches the length of the built text: 21 characters for
     * GeneratedJsonAdapter(, 15 for ProductResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ProductResponse")
            append(')')
        }
}
