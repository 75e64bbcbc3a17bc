/*
 * Maps a JSON object with the keys insOpt, totAmt and totalPrice to an InstallmentOptionsResponse
 * and back, handing each value to an adapter taken from the given Moshi. fromJson gathers the
 * values into locals, then builds the object through its synthetic defaults constructor, which is
 * found by reflection once and cached in constructorRef. toJson writes the same three keys in a
 * fixed order.
 */
package com.velvevex.repository.model.entities.installment

import com.velvevex.repository.model.entities.PriceEntity
import com.squareup.moshi.JsonReader

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class InstallmentOptionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InstallmentOptionsResponse>() {

    /**
     * The indexes here are what selectName returns below: 0 for insOpt, 1 for totAmt and 2 for
     * totalPrice.
     */
    private val options = JsonReader.Options.of("insOpt", "totAmt", "totalPrice")

    private val listOfInstallmentOptionsEntityAdapter = moshi.adapter<List<InstallmentOptionsEntity>>(
         Types.newParameterizedType(List::class.java, InstallmentOptionsEntity::class.java), emptySet(), "insOpt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "totAmt")

    /**
     * The JSON key totalPrice is paired with the property totalPriceEntity.
     */
    private val nullablePriceEntityAdapter: JsonAdapter<PriceEntity?> =
            moshi.adapter(PriceEntity::class.java, emptySet(), "totalPriceEntity")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InstallmentOptionsResponse").append(')')
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by all threads; if two first
     * calls race, each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InstallmentOptionsResponse>? = null

    override fun fromJson(reader: JsonReader): InstallmentOptionsResponse {
        // Starts with every bit set, so each parameter would take its default. Only reading
        // totalPrice clears a bit: -1 and 0xfffffffb gives 0xfffffffb, with bit 2 (the third
        // parameter's bit) cleared.
        var mask0 = -1
        var insOpt: List<InstallmentOptionsEntity>? = null
        var totAmt: String? = null
        var totalPrice: PriceEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for insOpt throws at once, while an absent insOpt key is caught
                // after the loop.
                0 ->
                    insOpt = listOfInstallmentOptionsEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("insOpt", "insOpt", reader)
                1 -> {
                    totAmt = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    totalPrice = nullablePriceEntityAdapter.fromJson(reader)
                    // totalPrice was read, so the constructor must not apply its default
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<InstallmentOptionsResponse> = this.constructorRef ?:
                InstallmentOptionsResponse::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java, PriceEntity::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the DefaultConstructorMarker slot that marks the synthetic
        // constructor.
        return localConstructor.newInstance(
                insOpt ?: throw Util.missingProperty("insOpt", "insOpt", reader),
                totAmt,
                totalPrice,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, response: InstallmentOptionsResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insOpt")
        listOfInstallmentOptionsEntityAdapter.toJson(writer, response.insOpt)
        writer.name("totAmt")
        nullableStringAdapter.toJson(writer, response.totAmt)
        writer.name("totalPrice")
        nullablePriceEntityAdapter.toJson(writer, response.totalPriceEntity)
        writer.endObject()
    }
}
