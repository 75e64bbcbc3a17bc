/*
 * Converts RewardPointsEntity to and from JSON through Moshi, using the wire names
 * enableFullUsage, totalPrice and useablePrice. fromJson walks the object's names once, matches
 * each one against a fixed Options table, and hands the value to a delegate adapter obtained from
 * the Moshi instance at construction. toJson writes all three names in a fixed order. Both price
 * fields share one PriceEntity adapter.
 */
package com.velvevex.repository.model.hybrisentities

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardPointsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardPointsEntity>() {
    /**
     * The index order here fixes the when branches in fromJson: 0 is enableFullUsage, 1 is
     * totalPrice and 2 is useablePrice.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableFullUsage", "totalPrice", "useablePrice")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive boolean, matching the
     * nullable field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enableFullUsage")

    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> = moshi.adapter(PriceEntity::class.java,
            emptySet(), "totalAmount")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("RewardPointsEntity").append(')')
        }
    }

    /**
     * A missing key leaves its field null; if a key appears twice, the later value wins because
     * each match overwrites the local.
     */
    override fun fromJson(reader: JsonReader): RewardPointsEntity {
        reader.beginObject()
        var enableFullUsage: Boolean? = null
        var totalAmount: PriceEntity? = null
        var usableAmount: PriceEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra fields
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> enableFullUsage = nullableBooleanAdapter.fromJson(reader)
                1 -> totalAmount = nullablePriceEntityAdapter.fromJson(reader)
                2 -> usableAmount = nullablePriceEntityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RewardPointsEntity(
                enableFullUsage = enableFullUsage,
                totalAmount = totalAmount,
                usableAmount = usableAmount
        )
    }

    /**
     * Every property name is written even when its value is null; the delegate adapters and the
     * writer decide what a null value produces.
     */
    override fun toJson(writer: JsonWriter, value_: RewardPointsEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enableFullUsage")
        nullableBooleanAdapter.toJson(writer, value_.enableFullUsage)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, value_.totalAmount)
        writer.name("useablePrice")
        nullablePriceEntityAdapter.toJson(writer, value_.usableAmount)
        writer.endObject()
    }
}
