/*
 * Converts Address to and from JSON with Moshi, one named property at a time. fromJson walks the
 * object's keys, matches each against a fixed name list by index, reads it with the adapter for
 * its type and clears one bit per key seen. It then calls the plain constructor when all 18 keys
 * were present; otherwise it calls, through reflection, the Kotlin default-arguments constructor
 * and passes the bit mask so that absent properties take their declared defaults. toJson writes
 * the same 18 names in the same order for every value. The per-type adapters are fetched from the
 * Moshi instance once, when the adapter is built.
 */
package com.velvevex.repository.model.entities.account.address

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * AddressJsonAdapter adapter for Json to Object and reverse.
 */
class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    /**
     * The position of each name is both the index selectName returns and the mask bit it clears:
     * "id" is index 5, so it clears bit 0x20.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "location",
            "comName",
            "eml",
            "fName",
            "id",
            "isInd",
            "lName",
            "taxAdmin",
            "taxNo",
            "tcNo",
            "tel",
            "title",
            "type",
            "defBilling",
            "defShipping",
            "isSelected",
            "store",
        )
    /**
     * One nullable String adapter serves every optional text property, not only address.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "address",
        )
    private val nullableLocationInfoResponseAdapter: JsonAdapter<LocationInfoResponse?> =
        moshi.adapter(
            LocationInfoResponse::class.java,
            emptySet(),
            "location",
        )
    /**
     * Used only for id: a JSON null still comes back as null here and is turned into an error at
     * the read site.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Primitive boolean adapter shared by isInd and isSelected, neither of which may hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isInd",
        )
    /**
     * Boxed Boolean adapter shared by defBilling and defShipping, so null stays a distinct third
     * state.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "defBilling",
        )

    /**
     * Reads one JSON object; keys may arrive in any order, a repeated key overwrites the earlier
     * value, and unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): Address {
        var address: String? = null
        var location: LocationInfoResponse? = null
        var comName: String? = null
        var eml: String? = null
        var fName: String? = null
        var id: String? = null
        // False is only a placeholder: when isInd is absent, its bit stays set and the
        // constructor's default of true is used instead.
        var isInd: Boolean? = false
        var lName: String? = null
        var taxAdmin: String? = null
        var taxNo: String? = null
        var tcNo: String? = null
        var tel: String? = null
        var title: String? = null
        var type: String? = null
        var defBilling: Boolean? = null
        var defShipping: Boolean? = null
        var isSelected: Boolean? = false
        var store: String? = null
        // Each bit cleared marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the option index for a known key, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    location = nullableLocationInfoResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    comName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    eml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    fName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                // An explicit JSON null for id fails the whole parse instead of being stored.
                5 -> {
                    id =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    isInd =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("isInd", "isInd", reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    lName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    taxAdmin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    taxNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    tcNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    // An explicit null is kept here, and the bit is still cleared, so the value
                    // passed on is that null.
                    defBilling = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    defShipping = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    isSelected =
                        booleanAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    store = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                -1 -> {
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -262144 is ~0x3FFFF, meaning all 18 low bits were cleared, so every property came from
        // the JSON and no defaults are needed.
        return if (mask0 == -262144) {
            Address(
                address,
                location,
                comName,
                eml,
                fName,
                id as String,
                isInd!!,
                lName,
                taxAdmin,
                taxNo,
                tcNo,
                tel,
                title,
                type,
                defBilling,
                defShipping,
                isSelected!!,
                store,
            )
        } else {
            // Looks up the default-arguments constructor once and caches it. mask0 fills its extra
            // Int parameter, where each bit still set tells it to use that property's declared
            // default, and the trailing null fills the marker parameter. Example: JSON holding
            // only "id" leaves mask0 = -1 and ~0x20 = -33, so every property except id takes its
            // default, including isInd = true.
            @Suppress("UNCHECKED_CAST")
            (constructorRef
                ?: (
                    Address::class.java.getDeclaredConstructor(
                        String::class.java,
                        LocationInfoResponse::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                    ))
                .newInstance(
                    address,
                    location,
                    comName,
                    eml,
                    fName,
                    id,
                    isInd,
                    lName,
                    taxAdmin,
                    taxNo,
                    tcNo,
                    tel,
                    title,
                    type,
                    defBilling,
                    defShipping,
                    isSelected,
                    store,
                    mask0,
                    null,
                )
        }
    }

    /**
     * Always writes all 18 names in the same order as the options list; whether null values appear
     * in the output depends on the writer's settings.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Address?,
    ) {
        if (value == null) {
            // Rejects a null Address instead of writing JSON null; wrapping this adapter with
            // nullSafe() makes null values writable.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("location")
        nullableLocationInfoResponseAdapter.toJson(writer, value.location)
        writer.name("comName")
        nullableStringAdapter.toJson(writer, value.comName)
        writer.name("eml")
        nullableStringAdapter.toJson(writer, value.eml)
        writer.name("fName")
        nullableStringAdapter.toJson(writer, value.fName)
        writer.name("id")
        // id is non-null in Address, so the non-null adapter is used on write as well as read.
        stringAdapter.toJson(writer, value.id)
        writer.name("isInd")
        booleanAdapter.toJson(writer, value.isInd)
        writer.name("lName")
        nullableStringAdapter.toJson(writer, value.lName)
        writer.name("taxAdmin")
        nullableStringAdapter.toJson(writer, value.taxAdmin)
        writer.name("taxNo")
        nullableStringAdapter.toJson(writer, value.taxNo)
        writer.name("tcNo")
        nullableStringAdapter.toJson(writer, value.tcNo)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value.tel)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("defBilling")
        nullableBooleanAdapter.toJson(writer, value.defBilling)
        writer.name("defShipping")
        nullableBooleanAdapter.toJson(writer, value.defShipping)
        writer.name("isSelected")
        // isSelected is written like any other property, so a selection state set on a var
        // survives a JSON round trip.
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("store")
        nullableStringAdapter.toJson(writer, value.store)
        writer.endObject()
    }

    /**
     * Gives this adapter a readable name when it is printed, for example in Moshi error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
