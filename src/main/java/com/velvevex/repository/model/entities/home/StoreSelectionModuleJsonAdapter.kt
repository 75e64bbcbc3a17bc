/*
 * Reads and writes StoreSelectionModule as a JSON object keyed by its property names plus
 * "mdName". Each property has its own adapter taken from the Moshi instance. Because
 * marketSelectedListType has a default, fromJson cannot call the plain constructor. Instead it
 * records which parameters were read in a bit mask and calls Kotlin's synthetic default-argument
 * constructor through reflection, which it looks up once and caches in constructorRef. After
 * construction, "mdName" is applied only if the key was present.
 */
package com.velvevex.repository.model.entities.home

import com.velvevex.repository.model.entities.StoreInfoEntity
import com.velvevex.repository.model.entities.common.entrance_market.MarketsEntity
import com.velvevex.repository.model.enums.MarketSelectType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoreSelectionModuleJsonAdapter(moshi: Moshi) : JsonAdapter<StoreSelectionModule>() {
    /**
     * selectName indices: storeInfoEntity is 0, marketCitiesEntity is 1, marketSelectedListType is
     * 2 and mdName is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeInfoEntity",
            "marketCitiesEntity", "marketSelectedListType", "mdName")

    private val storeInfoEntityAdapter: JsonAdapter<StoreInfoEntity> =
            moshi.adapter<StoreInfoEntity>(StoreInfoEntity::class.java, emptySet(),
            "storeInfoEntity")

    private val nullableMarketsEntityAdapter: JsonAdapter<MarketsEntity?> =
            moshi.adapter<MarketsEntity?>(MarketsEntity::class.java, emptySet(),
            "marketCitiesEntity")

    private val marketSelectTypeAdapter: JsonAdapter<MarketSelectType> =
            moshi.adapter<MarketSelectType>(MarketSelectType::class.java, emptySet(),
            "marketSelectedListType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "mdName")

    /**
     * Volatile so that a constructor found on one thread is visible to others. Two threads may
     * both look it up, and either result serves.
     */
    @Volatile
    private var constructorRef: Constructor<StoreSelectionModule>? = null

    /**
     * 42 is the length of "GeneratedJsonAdapter(StoreSelectionModule)": 21 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StoreSelectionModule").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreSelectionModule {
        var mdName0: String? = null
        var mdNameSet = false
        var marketSelectedListType0: MarketSelectType? = null
        var marketCitiesEntity0: MarketsEntity? = null
        var storeInfoEntity0: StoreInfoEntity? = null

        reader.beginObject()
        // Bits cleared here mark parameters read from the JSON; the rest take their defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    storeInfoEntity0 = this.storeInfoEntityAdapter.fromJson(reader)
                    if (storeInfoEntity0 == null) {
                        throw Util.unexpectedNull("storeInfoEntity", "storeInfoEntity", reader)
                    }
                }
                1 -> {
                    // This parameter is nullable and has no default, so a JSON null is kept as
                    // null and no mask bit changes.
                    marketCitiesEntity0 = this.nullableMarketsEntityAdapter.fromJson(reader)
                }
                2 -> {
                    marketSelectedListType0 = this.marketSelectTypeAdapter.fromJson(reader)
                    if (marketSelectedListType0 == null) {
                        throw Util.unexpectedNull("marketSelectedListType", "marketSelectedListType",
                                reader)
                    }
                    // Clears bit 2, which matches parameter index 2: -1 (0xffffffff) becomes
                    // 0xfffffffb, so the constructor uses the parsed enum instead of CITY.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mdName0 = this.nullableStringAdapter.fromJson(reader)
                    mdNameSet = true
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<StoreSelectionModule>? = this.constructorRef
        val constructor: Constructor<StoreSelectionModule>
        if (localConstructor == null) {
            // The signature lists the three declared parameter types, then an int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type. This is how Kotlin compiles a constructor with
            // default arguments.
            constructor = StoreSelectionModule::class.java.getDeclaredConstructor(StoreInfoEntity::class.java,
                    MarketsEntity::class.java, MarketSelectType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        } else {
            constructor = localConstructor
        }
        // If marketSelectedListType was absent, null is passed at index 2 but bit 2 stays set, so
        // CITY is used. Bits 0 and 1 also stay set, but those parameters have no defaults, so the
        // values given here are used. The trailing null fills the marker slot.
        return constructor.newInstance(
                storeInfoEntity0 ?: throw Util.missingProperty("storeInfoEntity", "storeInfoEntity", reader),
                marketCitiesEntity0,
                marketSelectedListType0,
                mask0,
                null
        ).apply {
            // A name present in the JSON, even null, replaces the default one
            this.mdName = if (mdNameSet) mdName0 else this.mdName
        }
    }

    /**
     * Writes all four keys in declaration order, and passes a null marketCitiesEntity or mdName to
     * their nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: StoreSelectionModule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeInfoEntity")
        this.storeInfoEntityAdapter.toJson(writer, value.storeInfoEntity)
        writer.name("marketCitiesEntity")
        this.nullableMarketsEntityAdapter.toJson(writer, value.marketCitiesEntity)
        writer.name("marketSelectedListType")
        this.marketSelectTypeAdapter.toJson(writer, value.marketSelectedListType)
        writer.name("mdName")
        this.nullableStringAdapter.toJson(writer, value.mdName)
        writer.endObject()
    }
}
