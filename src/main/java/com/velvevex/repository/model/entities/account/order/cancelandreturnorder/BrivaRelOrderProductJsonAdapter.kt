/*
 * Converts BrivaRelOrderProduct to and from JSON with Moshi. fromJson matches each key against a
 * fixed name list and reads its value with one of the per-type adapters built once in the
 * constructor. It also keeps a bitmask of which defaulted properties were present. If every
 * defaulted property was seen, it calls the Kotlin constructor directly. Otherwise it builds the
 * object through the reflective defaults constructor, cached in constructorRef, and passes the
 * mask so absent properties take their declared defaults. toJson writes all 22 properties back in
 * the same key order.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.velvevex.repository.model.entities.PriceEntity
import com.velvevex.repository.model.entities.product_detail.ItemCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Per-call state lives in fromJson's locals; the only mutable field is the cached constructor, so
 * one instance can serve many reads and writes.
 */
class BrivaRelOrderProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrivaRelOrderProduct>() {
    /**
     * Positions in this list are the numbers selectName returns, so the order must stay in step
     * with the when branches in fromJson and with the mask bits; e.g. "cellType" is index 14 and
     * clears bit 14.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity",
        "color", "image", "productId", "productName", "size", "stockLevel", "price", "unitPrice",
        "isSelected", "isAllSelected", "weightOfMeasure", "displayUom", "categories", "cellType",
        "cancelAndRefundReason", "cancelAndRefundReasonCode", "cancelAndRefundCount",
        "variantProductList", "isAnimated", "isOutOfStock", "isEnabled")

    /**
     * Shared by every non-null String property (quantity, image, productId, productName,
     * weightOfMeasure, displayUom); the "quantity" argument only names the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "quantity")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * Built from the primitive int type, so stockLevel never holds null; a JSON null for it is
     * rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "stockLevel")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "price")

    /**
     * javaObjectType gives the boxed Double, so a JSON null can come through as null, unlike the
     * primitive Int and Boolean adapters.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "unitPrice")

    /**
     * Primitive boolean adapter for isSelected and isAllSelected, which must not be null; the
     * boxed one further down serves the three optional flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isSelected")

    /**
     * The parameterized List type makes Moshi read each element with the ItemCategory adapter
     * rather than as a generic map.
     */
    private val nullableListOfItemCategoryAdapter: JsonAdapter<List<ItemCategory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ItemCategory::class.java),
            emptySet(), "categories")

    private val nullableListOfVariantProductForChangeProductAdapter:
            JsonAdapter<List<VariantProductForChangeProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            VariantProductForChangeProduct::class.java), emptySet(), "variantProductList")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isAnimated")

    @Volatile
    private var constructorRef: Constructor<BrivaRelOrderProduct>? = null

    /**
     * Gives the adapter a readable name in logs and errors; 49 only pre-sizes the builder.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("BrivaRelOrderProduct").append(')') }

    /**
     * Reads one JSON object with keys in any order; unknown keys are skipped, and a repeated key
     * keeps its last value. A missing required property, or a JSON null for a non-null one, throws
     * JsonDataException.
     */
    override fun fromJson(reader: JsonReader): BrivaRelOrderProduct {
        var quantity: String? = null
        var color: String? = null
        var image: String? = null
        var productId: String? = null
        var productName: String? = null
        var size: String? = null
        var stockLevel: Int? = null
        var price: PriceEntity? = null
        var unitPrice: Double? = null
        // Starts as false rather than null because on the reflective path this value goes to a
        // primitive boolean parameter, and reflection cannot unbox null. When the key is absent,
        // its mask bit stays set, so the constructor ignores this false and uses the declared
        // default; the same holds for isAllSelected.
        var isSelected: Boolean? = false
        var isAllSelected: Boolean? = false
        var weightOfMeasure: String? = null
        var displayUom: String? = null
        var categories: List<ItemCategory>? = null
        var cellType: String? = null
        var cancelAndRefundReason: String? = null
        var cancelAndRefundReasonCode: String? = null
        var cancelAndRefundCount: String? = null
        var variantProductList: List<VariantProductForChangeProduct>? = null
        var isAnimated: Boolean? = null
        var isOutOfStock: Boolean? = null
        var isEnabled: Boolean? = null
        // One bit per constructor parameter, all set at first. Reading a defaulted property clears
        // its bit; for example, unitPrice is parameter 8, so it clears 0x100. The other properties
        // never touch the mask.
        var mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped so the next loop turn starts at
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    quantity = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails here, naming both the Kotlin
                    // property and the JSON key, which are identical for every field in this
                    // class.
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                // Nullable property with no mask bit: if absent it stays null and is passed as
                // null on either construction path.
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                3 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                }
                4 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }
                }
                5 -> size = nullableStringAdapter.fromJson(reader)
                6 -> {
                    stockLevel = intAdapter.fromJson(reader)
                    if (stockLevel == null) {
                        throw Util.unexpectedNull("stockLevel", "stockLevel", reader)
                    }
                }
                7 -> price = nullablePriceEntityAdapter.fromJson(reader)
                8 -> {
                    unitPrice = nullableDoubleAdapter.fromJson(reader)
                    // Cleared even when the value read is null, because an explicit null counts as
                    // present and must override any default.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    // Cleared only after the null check succeeds; a failed read throws before the
                    // mask changes.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isAllSelected = booleanAdapter.fromJson(reader)
                    if (isAllSelected == null) {
                        throw Util.unexpectedNull("isAllSelected", "isAllSelected", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    weightOfMeasure = stringAdapter.fromJson(reader)
                    if (weightOfMeasure == null) {
                        throw Util.unexpectedNull("weightOfMeasure", "weightOfMeasure",
                            reader)
                    }
                }
                12 -> {
                    displayUom = stringAdapter.fromJson(reader)
                    if (displayUom == null) {
                        throw Util.unexpectedNull("displayUom", "displayUom", reader)
                    }
                }
                // Absent categories stay null; no mask bit tracks this property.
                13 -> categories = nullableListOfItemCategoryAdapter.fromJson(reader)
                14 -> {
                    cellType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    cancelAndRefundReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    cancelAndRefundReasonCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    cancelAndRefundCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    variantProductList = nullableListOfVariantProductForChangeProductAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    isAnimated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isOutOfStock = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    isEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with default values were present, so the primary constructor can be used.
        if (mask0 == 0xffc038ff.toInt()) {
            // isSelected!! and isAllSelected!! cannot fail here, since their cleared bits mean a
            // non-null value passed the null check; the required properties are still checked,
            // because they may be absent even when every defaulted one is present.
            @Suppress("UNCHECKED_CAST")
            return BrivaRelOrderProduct(
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity",
                    reader),
                color = color,
                image = image ?: throw Util.missingProperty("image", "image", reader),
                productId = productId ?: throw Util.missingProperty("productId", "productId",
                    reader),
                productName = productName ?: throw Util.missingProperty("productName",
                    "productName", reader),
                size = size,
                stockLevel = stockLevel ?: throw Util.missingProperty("stockLevel", "stockLevel",
                    reader),
                price = price,
                unitPrice = unitPrice,
                isSelected = isSelected!!,
                isAllSelected = isAllSelected!!,
                weightOfMeasure = weightOfMeasure ?: throw
                    Util.missingProperty("weightOfMeasure", "weightOfMeasure", reader),
                displayUom = displayUom ?: throw
                    Util.missingProperty("displayUom", "displayUom", reader),
                categories = categories,
                cellType = cellType,
                cancelAndRefundReason = cancelAndRefundReason,
                cancelAndRefundReasonCode = cancelAndRefundReasonCode,
                cancelAndRefundCount = cancelAndRefundCount,
                variantProductList = variantProductList,
                isAnimated = isAnimated,
                isOutOfStock = isOutOfStock,
                isEnabled = isEnabled
            )
        }
        // The parameter types must match the constructor's in order, or getDeclaredConstructor
        // throws NoSuchMethodException. Primitive types stand where the property is a non-null Int
        // or Boolean, followed by the Int mask and the marker class that select Kotlin's synthetic
        // defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val constructorRef = this.constructorRef
            ?: BrivaRelOrderProduct::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, PriceEntity::class.java,
                Double::class.javaObjectType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                List::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Required properties are still checked first. mask0 then tells the constructor which
        // arguments to replace with their defaults, and the trailing null fills the marker
        // parameter, which only makes the signature distinct.
        return constructorRef.newInstance(
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            color,
            image ?: throw Util.missingProperty("image", "image", reader),
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            productName ?: throw Util.missingProperty("productName", "productName", reader),
            size,
            stockLevel ?: throw Util.missingProperty("stockLevel", "stockLevel", reader),
            price,
            unitPrice,
            isSelected,
            isAllSelected,
            weightOfMeasure ?: throw Util.missingProperty("weightOfMeasure", "weightOfMeasure",
                reader),
            displayUom ?: throw Util.missingProperty("displayUom", "displayUom", reader),
            categories,
            cellType,
            cancelAndRefundReason,
            cancelAndRefundReasonCode,
            cancelAndRefundCount,
            variantProductList,
            isAnimated,
            isOutOfStock,
            isEnabled,
            mask0,
            null
        )
    }

    /**
     * A null value_ is refused; callers that may write null must wrap this adapter with
     * nullSafe(). For null nullable properties, the writer's serializeNulls setting decides
     * whether the key appears in the output.
     */
    override fun toJson(writer: JsonWriter, value_: BrivaRelOrderProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)
        writer.name("stockLevel")
        intAdapter.toJson(writer, value_.stockLevel)
        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value_.price)
        writer.name("unitPrice")
        nullableDoubleAdapter.toJson(writer, value_.unitPrice)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("isAllSelected")
        booleanAdapter.toJson(writer, value_.isAllSelected)
        writer.name("weightOfMeasure")
        stringAdapter.toJson(writer, value_.weightOfMeasure)
        writer.name("displayUom")
        stringAdapter.toJson(writer, value_.displayUom)
        writer.name("categories")
        // List elements are written with the ItemCategory adapter resolved from the parameterized
        // type.
        nullableListOfItemCategoryAdapter.toJson(writer, value_.categories)
        writer.name("cellType")
        nullableStringAdapter.toJson(writer, value_.cellType)
        writer.name("cancelAndRefundReason")
        nullableStringAdapter.toJson(writer, value_.cancelAndRefundReason)
        writer.name("cancelAndRefundReasonCode")
        nullableStringAdapter.toJson(writer, value_.cancelAndRefundReasonCode)
        writer.name("cancelAndRefundCount")
        nullableStringAdapter.toJson(writer, value_.cancelAndRefundCount)
        writer.name("variantProductList")
        nullableListOfVariantProductForChangeProductAdapter.toJson(writer, value_.variantProductList)
        writer.name("isAnimated")
        nullableBooleanAdapter.toJson(writer, value_.isAnimated)
        writer.name("isOutOfStock")
        nullableBooleanAdapter.toJson(writer, value_.isOutOfStock)
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }
}
