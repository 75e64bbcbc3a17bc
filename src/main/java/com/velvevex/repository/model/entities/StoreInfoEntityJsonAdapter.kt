/*
 * Converts StoreInfoEntity to and from a JSON object with fifteen named keys, using one Moshi
 * adapter per value type, each obtained once when the adapter is built. fromJson reads keys in any
 * order into local variables and clears a bit in a mask for each parameter with a default that
 * appears in the input. It then calls the primary constructor when all of those keys appeared, or
 * otherwise calls Kotlin's defaults constructor, which it looks up by reflection once and caches.
 * toJson writes every key back in a fixed order. id and selectedStoreType must not be JSON null,
 * while every other value may be.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class StoreInfoEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreInfoEntity>() {

    /**
     * selectName returns the index of a matched name in this list, so this order must match the
     * when branches in fromJson; a name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "selectedStoreType",
        "storeId",
        "storeCartId",
        "deliveryMarketId",
        "marketCartId",
        "deliveryMarketName",
        "isMarketPickup",
        "selectedMarketMode",
        "pickupMarketId",
        "pickupMarketName",
        "pickupPosCode",
        "pickupMarketMode",
        "pickupStoreMode",
        "isPlusMarket"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "selectedStoreType")

    /**
     * One adapter instance is shared by all eight nullable String keys, and the nullable Boolean
     * adapter below likewise serves four keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "storeId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isMarketPickup")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "selectedMarketMode")

    @Volatile
    private var constructorRef: Constructor<StoreInfoEntity>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(StoreInfoEntity)") }

    override fun fromJson(reader: JsonReader): StoreInfoEntity {
        // id starts at 0L rather than null, so the direct path can pass it with !! and the
        // reflective path has a primitive to pass when the key was absent and its default bit is
        // still set.
        var id: Long? = 0L
        var selectedStoreType: Int? = null
        var storeId: String? = null
        var storeCartId: String? = null
        var deliveryMarketId: String? = null
        var marketCartId: String? = null
        var deliveryMarketName: String? = null
        var isMarketPickup: Boolean? = null
        var selectedMarketMode: Int? = null
        var pickupMarketId: String? = null
        var pickupMarketName: String? = null
        var pickupPosCode: String? = null
        var pickupMarketMode: Boolean? = null
        var pickupStoreMode: Boolean? = null
        var isPlusMarket: Boolean? = null
        // Bits still set mark parameters that keep their default values
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for id is an error, and clearing bit 0x1 records that
                    // the constructor default for id is not needed.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000001.inv()
                }
                // selectedStoreType has no default and so no bit; its absence is detected only
                // after the loop, through missingProperty.
                1 -> selectedStoreType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedStoreType", "selectedStoreType", reader)
                2 -> {
                    // Each nullable key clears its own bit even when its value is JSON null, so an
                    // explicit null takes the place of the constructor default.
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    storeCartId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    deliveryMarketId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    marketCartId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    deliveryMarketName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isMarketPickup = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    selectedMarketMode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                9 -> {
                    pickupMarketId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }
                10 -> {
                    pickupMarketName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
                11 -> {
                    pickupPosCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }
                12 -> {
                    pickupMarketMode = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }
                13 -> {
                    pickupStoreMode = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
                14 -> {
                    isPlusMarket = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x00004000.inv()
                }
            }
        }
        reader.endObject()

        // -32766 is -1 with bit 0x1 and bits 0x4 through 0x4000 cleared (32765 in all), so it
        // means every key with a default appeared; bit 0x2 is never cleared. JSON holding only id
        // and selectedStoreType leaves mask at -2, so the reflective branch runs.
        if (mask == -32766) {
            // id!! cannot fail because id was never set to null; a missing selectedStoreType
            // throws missingProperty, which is distinct from the unexpectedNull thrown for an
            // explicit null.
            return StoreInfoEntity(
                id = id!!,
                selectedStoreType = selectedStoreType
                    ?: throw Util.missingProperty("selectedStoreType", "selectedStoreType", reader),
                storeId = storeId,
                storeCartId = storeCartId,
                deliveryMarketId = deliveryMarketId,
                marketCartId = marketCartId,
                deliveryMarketName = deliveryMarketName,
                isMarketPickup = isMarketPickup,
                selectedMarketMode = selectedMarketMode,
                pickupMarketId = pickupMarketId,
                pickupMarketName = pickupMarketName,
                pickupPosCode = pickupPosCode,
                pickupMarketMode = pickupMarketMode,
                pickupStoreMode = pickupStoreMode,
                isPlusMarket = isPlusMarket
            )
        } else {
            val localConstructor = constructorRef ?: run {
                // The parameter types are the fifteen properties in declaration order, followed by
                // the Int mask and the DefaultConstructorMarker that Kotlin appends to its
                // defaults constructor, so any change to StoreInfoEntity's parameters must be
                // mirrored here.
                val newConstructor = StoreInfoEntity::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = newConstructor
                newConstructor
            }
            // The bits still set in mask tell the constructor which arguments to replace with
            // their defaults, so the placeholder values passed for absent keys are ignored; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                selectedStoreType ?: throw Util.missingProperty("selectedStoreType", "selectedStoreType", reader),
                storeId, storeCartId, deliveryMarketId, marketCartId,
                deliveryMarketName, isMarketPickup, selectedMarketMode, pickupMarketId,
                pickupMarketName, pickupPosCode, pickupMarketMode, pickupStoreMode,
                isPlusMarket, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StoreInfoEntity?) {
        // A null entity is rejected rather than written; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order regardless of input order, and the nullable adapters
        // hand null values to the writer unchanged.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("selectedStoreType")
        intAdapter.toJson(writer, value.selectedStoreType)

        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value.storeId)

        writer.name("storeCartId")
        nullableStringAdapter.toJson(writer, value.storeCartId)

        writer.name("deliveryMarketId")
        nullableStringAdapter.toJson(writer, value.deliveryMarketId)

        writer.name("marketCartId")
        nullableStringAdapter.toJson(writer, value.marketCartId)

        writer.name("deliveryMarketName")
        nullableStringAdapter.toJson(writer, value.deliveryMarketName)

        writer.name("isMarketPickup")
        nullableBooleanAdapter.toJson(writer, value.isMarketPickup)

        writer.name("selectedMarketMode")
        nullableIntAdapter.toJson(writer, value.selectedMarketMode)

        writer.name("pickupMarketId")
        nullableStringAdapter.toJson(writer, value.pickupMarketId)

        writer.name("pickupMarketName")
        nullableStringAdapter.toJson(writer, value.pickupMarketName)

        writer.name("pickupPosCode")
        nullableStringAdapter.toJson(writer, value.pickupPosCode)

        writer.name("pickupMarketMode")
        nullableBooleanAdapter.toJson(writer, value.pickupMarketMode)

        writer.name("pickupStoreMode")
        nullableBooleanAdapter.toJson(writer, value.pickupStoreMode)

        writer.name("isPlusMarket")
        nullableBooleanAdapter.toJson(writer, value.isPlusMarket)
        writer.endObject()
    }
}
