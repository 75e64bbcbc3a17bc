package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps Installment to and from a JSON object with six keys: three nullable strings, two nullable
 * PriceEntity values and a non-null isSelected flag. Each key is handled by an adapter Moshi
 * supplies for its type. fromJson fills locals from whichever keys appear and rejects a JSON null
 * for isSelected. It records in a mask whether isSelected was present, and that choice selects
 * either the direct constructor or the cached reflective defaults constructor. toJson emits all
 * six keys in declaration order.
 */
class InstallmentJsonAdapter(moshi: Moshi) : JsonAdapter<Installment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count",
        "monthly",
        "total",
        "monthlyPrice",
        "totalPrice",
        "isSelected")

    /**
     * One string adapter serves count, monthly and total; the PriceEntity adapter below serves
     * both price fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "count")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "monthlyPrice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    /**
     * Cached defaults constructor, filled on the first parse that lacks isSelected; concurrent
     * first calls may each look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<Installment>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"Installment"})"

    override fun fromJson(reader: JsonReader): Installment {
        var count: String? = null
        var monthly: String? = null
        var total: String? = null
        var monthlyPrice: PriceEntity? = null
        var totalPrice: PriceEntity? = null
        // Placeholder so the local is non-null; when the key never appears, bit 5 stays set and
        // the instance takes the declared default instead.
        var isSelected: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys 0 to 4 just store their value and leave the mask untouched; unknown keys are
            // skipped and repeated keys overwrite earlier reads.
            when (reader.selectName(options)) {
                0 -> count = nullableStringAdapter.fromJson(reader)
                1 -> monthly = nullableStringAdapter.fromJson(reader)
                2 -> total = nullableStringAdapter.fromJson(reader)
                3 -> monthlyPrice = nullablePriceEntityAdapter.fromJson(reader)
                4 -> totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                5 -> {
                    // A JSON null for the non-null flag fails here with an error naming
                    // isSelected, rather than falling back to a default.
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                        "isSelected",
                        reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals 0xffffffdf exactly when isSelected was read, whatever other keys appeared; for
        // example, a body with only count leaves mask0 = -1 and takes the reflective path.
        return if (mask0 == 0xffffffdf.toInt()) {
            Installment(count = count,
                monthly = monthly,
                total = total,
                monthlyPrice = monthlyPrice,
                totalPrice = totalPrice,
                isSelected = isSelected)
        } else {
            // A defaulted field was missing: use the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<Installment> = this.constructorRef ?: Installment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                PriceEntity::class.java,
                PriceEntity::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which parameters to replace with defaults, and the final
            // null fills the marker parameter.
            localConstructor.newInstance(count,
                monthly,
                total,
                monthlyPrice,
                totalPrice,
                isSelected,
                mask0,
                null)
        }
    }

    /**
     * A null instance throws; callers that need JSON null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Installment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableStringAdapter.toJson(writer, value_.count)
        writer.name("monthly")
        nullableStringAdapter.toJson(writer, value_.monthly)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("monthlyPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.monthlyPrice)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.totalPrice)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
