/*
 * Converts a bank's installment offer between JSON and ProductInstallmentOptionResponse, reading
 * bankName and imageUrl as strings and installments as a nested array. The array is read element
 * by element through the adapter Moshi resolves for InstallmentAmountResponse, so each entry
 * follows that type's own rules.
 */
package com.telvonia.v2.pdp.data.source.remote.model.response.productinstallmentoptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ProductInstallmentOptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductInstallmentOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bankName", "imageUrl", "installments")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bankName")

    /**
     * The list type is built at runtime because List<InstallmentAmountResponse> loses its element
     * type after erasure, and without it Moshi could not pick the element adapter.
     */
    private val installmentListAdapter: JsonAdapter<List<InstallmentAmountResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, InstallmentAmountResponse::class.java),
            emptySet(),
            "installmentAmountResponseList",
        )

    override fun fromJson(reader: JsonReader): ProductInstallmentOptionResponse {
        var bankName: String? = null
        var imageUrl: String? = null
        var installmentsResponse: List<InstallmentAmountResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bankName = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                // An empty array yields an empty list, while a missing or null installments key
                // leaves the list null, so consumers must handle both cases.
                2 -> installmentsResponse = installmentListAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is dropped along with its whole value, nested or not, leaving
                    // the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductInstallmentOptionResponse(
            bankName = bankName,
            imageUrl = imageUrl,
            installmentAmountResponseList = installmentsResponse,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductInstallmentOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bankName")
        stringAdapter.toJson(writer, value_.bankName)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("installments")
        installmentListAdapter.toJson(writer, value_.installmentAmountResponseList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductInstallmentOptionResponse)"
}
