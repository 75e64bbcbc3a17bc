/*
 * Converts Variant to and from a JSON object with seven keys, storing the property priceModel
 * under the key "price". fromJson reads each known key through one of three shared nullable
 * delegate adapters and records in a bit mask which of isSelected and avlPckup appeared. If both
 * appeared it calls the Variant constructor directly; otherwise it passes the mask to a
 * reflectively found constructor, cached in constructorRef, so that absent ones take their
 * defaults. toJson writes all seven keys in a fixed order.
 */
package com.velvevex.repository.model.entities.product_detail

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson, with 0 as id and 6 as avlPckup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "isStock",
        "price",
        "size",
        "stock",
        "isSelected",
        "avlPckup"
    )

    /**
     * Shared by id, size and stock, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    /**
     * The boxed Boolean type lets JSON null come back as a Kotlin null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isStock"
    )

    /**
     * The JSON key is "price" but the Variant property it fills is priceModel.
     */
    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
        moshi.adapter(PriceEntity::class.java, emptySet(), "priceModel")

    /**
     * Volatile makes a stored constructor visible to other threads. Two threads may each look it
     * up before either stores it, and both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Variant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Variant)"

    override fun fromJson(reader: JsonReader): Variant {
        var id: String? = null
        var isStock: Boolean? = null
        var priceModel: PriceEntity? = null
        var size: String? = null
        var stock: String? = null
        var isSelected: Boolean? = null
        var avlPckup: Boolean? = null
        // All bits start set, and a cleared bit marks a parameter read from JSON. Only bit 5
        // (isSelected) and bit 6 (avlPckup) are ever cleared.
        var mask: Int = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    isStock = nullableBooleanAdapter.fromJson(reader)
                }

                2 -> {
                    priceModel = nullablePriceEntityAdapter.fromJson(reader)
                }

                3 -> {
                    size = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    stock = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, so null is passed
                    // instead of the default.
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    avlPckup = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // For example, when both keys are read, -1 and 0xffffffdf and 0xffffffbf gives 0xffffff9f,
        // so every value goes straight to the constructor. If only isSelected came, bit 6 stays
        // set and the reflective path runs.
        if (mask == 0xffffff9f.toInt()) {
            return Variant(
                id = id,
                isStock = isStock,
                priceModel = priceModel,
                size = size,
                stock = stock,
                isSelected = isSelected,
                avlPckup = avlPckup
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: Variant::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    PriceEntity::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            return localConstructor.newInstance(
                id,
                isStock,
                priceModel,
                size,
                stock,
                isSelected,
                avlPckup,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Variant?) {
        if (value == null) {
            // A null value is rejected here; wrap the adapter with nullSafe to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("isStock")
        nullableBooleanAdapter.toJson(writer, value.isStock)

        writer.name("price")
        nullablePriceEntityAdapter.toJson(writer, value.priceModel)

        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)

        writer.name("stock")
        nullableStringAdapter.toJson(writer, value.stock)

        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value.isSelected)

        writer.name("avlPckup")
        nullableBooleanAdapter.toJson(writer, value.avlPckup)

        writer.endObject()
    }
}
