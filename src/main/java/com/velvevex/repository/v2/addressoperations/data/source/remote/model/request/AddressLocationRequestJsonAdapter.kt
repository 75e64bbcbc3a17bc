/*
 * Converts AddressLocationRequest to and from JSON. fromJson reads fields in any order and records
 * in a bit mask which defaulted parameters appeared. It builds the object through the primary
 * constructor when all three appeared, and otherwise through the Kotlin default-argument
 * constructor, which it finds by reflection and caches. toJson writes all four fields in a fixed
 * order.
 */
package com.velvevex.repository.v2.addressoperations.data.source.remote.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JsonAdapter for AddressLocationRequest
 */
class AddressLocationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddressLocationRequest>() {
    
    @Volatile
    private var constructorRef: Constructor<AddressLocationRequest>? = null
    
    /**
     * Index order must match the when branches in fromJson: 0 parentCode, 1 isShippingAddress, 2
     * isBillingAddress, 3 storeId.
     */
    private val options = JsonReader.Options.of("parentCode", "isShippingAddress", "isBillingAddress", "storeId")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parentCode")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShippingAddress")
    
    override fun fromJson(reader: JsonReader): AddressLocationRequest {
        var parentCode: String? = null
        var isShippingAddress: Boolean? = null
        var isBillingAddress: Boolean? = null
        var storeId: String? = null
        // Every bit starts set; reading parentCode, isShippingAddress or isBillingAddress clears
        // bit 0, 1 or 2. storeId has no default, so it has no bit.
        var mask = 0xFFFFFFFF.toInt()
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // parentCode is a non-null String, so an explicit JSON null throws here
                    // instead of falling back to the empty default.
                    parentCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentCode", "parentCode", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null is accepted and still clears the bit, so the field keeps the
                    // explicit null rather than taking the default.
                    isShippingAddress = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isBillingAddress = booleanAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Equal only when bits 0 to 2 are all cleared, which also means parentCode was assigned a
        // non-null value, so the cast below holds.
        if (mask == 0xFFFFFFF8.toInt()) {
            // All optional parameters provided
            return AddressLocationRequest(
                parentCode = parentCode as String,
                isShippingAddress = isShippingAddress,
                isBillingAddress = isBillingAddress,
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
            )
        } else {
            // Some optional parameters use defaults
            val constructor = constructorRef ?: AddressLocationRequest::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Example: with only parentCode and storeId present the mask is 0xFFFFFFFE; bits 1 and
            // 2 are still set, so both flags take their null defaults. A missing storeId throws
            // before the constructor is called.
            return constructor.newInstance(
                parentCode,                 // 0
                isShippingAddress,          // 1 
                isBillingAddress,           // 2
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader), // 3
                mask,                       // 4 - mask for defaults
                null                        // 5 - DefaultConstructorMarker
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: AddressLocationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parentCode")
        stringAdapter.toJson(writer, value.parentCode)
        writer.name("isShippingAddress")
        booleanAdapter.toJson(writer, value.isShippingAddress)
        writer.name("isBillingAddress")
        booleanAdapter.toJson(writer, value.isBillingAddress)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressLocationRequest)"
    }
}
