/*
 * Reads and writes a single installment row as a JSON object, sending all three keys through one
 * shared nullable String adapter.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InstallmentAmountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InstallmentAmountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "monthlyPayment", "totalPayment")

    /**
     * One adapter serves all three fields because they share a type; the field-name argument only
     * labels Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): InstallmentAmountResponse {
        var count: String? = null
        var monthlyPayment: String? = null
        var totalPayment: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's String adapter also reads JSON numbers as text, so "count": 6 becomes
                // "6", and a JSON null leaves the field null.
                0 -> count = stringAdapter.fromJson(reader)
                1 -> monthlyPayment = stringAdapter.fromJson(reader)
                2 -> totalPayment = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InstallmentAmountResponse(
            count = count,
            monthlyPayment = monthlyPayment,
            totalPayment = totalPayment,
        )
    }

    /**
     * A null row throws instead of being written as JSON null, so callers that may pass null need
     * the nullSafe wrapper. Each key is always named, and a null field reaches the String adapter
     * as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: InstallmentAmountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        stringAdapter.toJson(writer, value_.count)
        writer.name("monthlyPayment")
        stringAdapter.toJson(writer, value_.monthlyPayment)
        writer.name("totalPayment")
        stringAdapter.toJson(writer, value_.totalPayment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InstallmentAmountResponse)"
}
