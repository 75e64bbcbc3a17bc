/*
 * Reads and writes SizeVariantForChangeProduct as a JSON object whose five fields may all be null.
 * fromJson uses a bit mask to record which of the two defaulted fields, "selected" and "isStock",
 * appeared. When both appeared it calls the primary constructor; otherwise it passes the mask to
 * the Kotlin defaults constructor, so absent fields take their declared defaults. toJson writes
 * all five keys in declaration order.
 */
package com.velvevex.repository.model.entities.account.order.cancelandreturnorder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SizeVariantForChangeProductJsonAdapter(moshi: Moshi) :
        JsonAdapter<SizeVariantForChangeProduct>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("code","stock","variantValue","selected","isStock")

    /**
     * One shared adapter serves all three String fields, and null values pass through unchanged.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "code")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SizeVariantForChangeProduct)"}

    /**
     * Holds the defaults constructor, found by reflection on the first call that needs it and
     * reused by later calls.
     */
    @Volatile
    private var constructorRef:
            Constructor<SizeVariantForChangeProduct>? = null

    public override fun fromJson(reader: JsonReader): SizeVariantForChangeProduct =
            reader.run {
                var code: String? = null
                var stock: String? = null
                var variantValue: String? = null
                // A null value alone cannot tell a missing key from an explicit JSON null, so the
                // mask tracks presence separately.
                var selected: Boolean? = null
                var isStock: Boolean? = null
                // Cleared bits mark defaulted parameters that were present in the JSON
                var mask0 = -1
                beginObject()
                while (hasNext()) {
                    when (selectName(options)) {
                        -1 -> {
                            skipName()
                            skipValue()
                        }
                        0 -> code = nullableStringAdapter.fromJson(this)
                        1 -> stock = nullableStringAdapter.fromJson(this)
                        2 -> variantValue = nullableStringAdapter.fromJson(this)
                        3 -> {
                            // An explicit "selected": null still clears bit 3, so the object gets
                            // null and not the default false.
                            selected = nullableBooleanAdapter.fromJson(this)
                            mask0 = mask0 and 0x08.inv()
                        }
                        4->{
                            isStock = nullableBooleanAdapter.fromJson(this)
                            mask0 = mask0 and 0x10.inv()
                        }
                        else -> {}
                    }
                }
                endObject()
                // The value 0xffffffe7 is -1 with bits 3 and 4 cleared, which means both
                // "selected" and "isStock" were present and no default is needed.
                if (mask0 == 0xffffffe7.toInt()) {
                    return SizeVariantForChangeProduct(code, stock, variantValue, selected, isStock)
                }

                // Example: with only "selected" in the JSON, mask0 is 0xfffffff7, and bit 4 stays
                // set, so this constructor fills isStock with its default null. The trailing Int
                // and marker parameters match the signature Kotlin generates for constructors with
                // defaults.
                val localConstructor = constructorRef ?: SizeVariantForChangeProduct::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java,String::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

                localConstructor.newInstance(code, stock, variantValue, selected, isStock, mask0, null)
            }





    public override fun toJson(writer: JsonWriter, value_: SizeVariantForChangeProduct?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("code")
            nullableStringAdapter.toJson(this, value_.code)

            name("stock")
            nullableStringAdapter.toJson(this, value_.stock)

            name("variantValue")
            nullableStringAdapter.toJson(this, value_.variantValue)

            name("selected")
            nullableBooleanAdapter.toJson(this, value_.isSelected)

            name("isStock")
            nullableBooleanAdapter.toJson(this, value_.isStock)

            endObject()
        }
    }
}
