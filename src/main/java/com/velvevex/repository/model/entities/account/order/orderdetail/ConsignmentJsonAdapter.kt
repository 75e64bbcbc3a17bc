/*
 * Converts Consignment to and from JSON by matching eleven keys to properties and handing each
 * value to a Moshi adapter for its type. fromJson accepts keys in any order, skips unknown ones,
 * and records in a bit mask which keys were seen. That mask decides between the plain constructor
 * and a reflected default-argument constructor, which is cached in constructorRef. toJson writes
 * the eleven keys in the fixed order of options. The delegate adapters are obtained once, when the
 * adapter is constructed.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.velvevex.repository.model.hybrisentities.CancelInfo
import com.velvevex.repository.model.hybrisentities.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConsignmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Consignment>() {

    /**
     * Each name's position here is the index selectName returns, so it must stay in step with the
     * when branches in fromJson and with the bit each branch clears; reordering one without the
     * others assigns values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cancelInfo", "consignmentCode",
        "orderCode", "invoiceUrl", "products", "returnable",
        "rmaDetail","cancellable","replaceable","trackingAvailable","deliveryInfo"
    )

    private val nullableCancelInfoAdapter: JsonAdapter<CancelInfo?> =
        moshi.adapter(CancelInfo::class.java, emptySet(), "cancelInfo")

    /**
     * One String adapter serves consignmentCode, orderCode, invoiceUrl and deliveryInfo alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "consignmentCode")

    /**
     * Builds the runtime type List<Product>, since a plain class literal would lose the element
     * type.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Product::class.java
            ), emptySet(), "products"
        )

    /**
     * javaObjectType requests boxed Boolean, so a JSON null yields null instead of failing; this
     * adapter is shared by all four flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "returnable")

    private val nullableRMADetailAdapter: JsonAdapter<RMADetail?> =
        moshi.adapter(RMADetail::class.java, emptySet(), "rmaDetail")

    override fun toString(): String =
        "GeneratedJsonAdapter(Consignment)"

    override fun fromJson(reader: JsonReader): Consignment {
        var cancelInfo: CancelInfo? = null
        var consignmentCode: String? = null
        var orderCode: String? = null
        var invoiceUrl: String? = null
        var products: List<Product>? = null
        var returnable: Boolean? = null
        var rmaDetail: RMADetail? = null
        var cancellable: Boolean? = null
        var replaceable: Boolean? = null
        var trackingAvailable: Boolean? = null
        var deliveryInfo: String? = null

        // Starts with every bit set; bit i is cleared when the key at options index i is read, so
        // bits still set mark properties left to their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; its bit is already cleared.
                    cancelInfo = nullableCancelInfoAdapter.fromJson(reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    consignmentCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    orderCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    invoiceUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    products = nullableListOfProductAdapter.fromJson(reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    returnable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    rmaDetail = nullableRMADetailAdapter.fromJson(reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    cancellable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0080.inv()
                }
                8 -> {
                    replaceable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0100.inv()
                }
                9 -> {
                    trackingAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x0000_0200.inv()
                }
                10 -> {
                    deliveryInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present, so no defaults are needed.
        return if (mask == 0xFFFF_F800.toInt()) {
            Consignment(
                cancelInfo,
                consignmentCode,
                orderCode,
                invoiceUrl,
                products,
                returnable,
                rmaDetail,
                cancellable,
                replaceable,
                trackingAvailable,
                deliveryInfo
            )
        } else {
            // Looks up the synthetic constructor Kotlin emits for default arguments: the eleven
            // property types, then an Int mask and a marker parameter. The result is cached after
            // the first lookup.
            val localConstructor = constructorRef
                ?: Consignment::class.java.getDeclaredConstructor(
                    CancelInfo::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    RMADetail::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The mask tells this constructor which parameters to replace with defaults. Example:
            // JSON holding only orderCode gives -1 with bit 2 (0x4) cleared, 0xFFFF_FFFB, so the
            // other ten properties take their null defaults. The trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                cancelInfo,
                consignmentCode,
                orderCode,
                invoiceUrl,
                products,
                returnable,
                rmaDetail,
                cancellable,
                replaceable,
                trackingAvailable,
                deliveryInfo,
                mask,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<Consignment>? = null

    /**
     * Emits every key in options order whether or not its value is null; whether null pairs reach
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Consignment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelInfo")
        nullableCancelInfoAdapter.toJson(writer, value_.cancelInfo)

        writer.name("consignmentCode")
        nullableStringAdapter.toJson(writer, value_.consignmentCode)

        writer.name("orderCode")
        nullableStringAdapter.toJson(writer, value_.orderCode)

        writer.name("invoiceUrl")
        nullableStringAdapter.toJson(writer, value_.invoiceUrl)

        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value_.products)

        writer.name("returnable")
        nullableBooleanAdapter.toJson(writer, value_.returnable)

        writer.name("rmaDetail")
        nullableRMADetailAdapter.toJson(writer, value_.rmaDetail)

        writer.name("cancellable")
        nullableBooleanAdapter.toJson(writer, value_.cancellable)

        writer.name("replaceable")
        nullableBooleanAdapter.toJson(writer, value_.replaceable)

        writer.name("trackingAvailable")
        nullableBooleanAdapter.toJson(writer, value_.trackingAvailable)

        writer.name("deliveryInfo")
        nullableStringAdapter.toJson(writer, value_.deliveryInfo)

        writer.endObject()
    }
}
