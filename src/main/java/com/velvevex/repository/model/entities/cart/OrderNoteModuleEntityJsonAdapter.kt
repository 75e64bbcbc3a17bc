/*
 * Reads and writes an order note cart module. The tpDt object is decoded by the OrderNoteEntity
 * adapter and passed to the constructor, and mdName and mdId are copied onto the new object
 * afterwards. Unrecognised keys are skipped, and toJson writes tpDt, mdName and mdId in that
 * order.
 */
package com.velvevex.repository.model.entities.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderNoteModuleEntityJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<OrderNoteModuleEntity>() {
    /**
     * Positions 0 to 2 here are the values selectName returns in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tpDt", "mdName",
        "mdId"
    )

    private val orderNoteEntityAdapter: JsonAdapter<OrderNoteEntity> = moshi.adapter(
        OrderNoteEntity::class.java,
        kotlin.collections.emptySet(), "typeData"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        kotlin.collections.emptySet(), "mdName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        kotlin.collections.emptySet(), "mdId"
    )

    public override fun fromJson(reader: JsonReader): OrderNoteModuleEntity? {
        var typeData: OrderNoteEntity? = null
        var mdName: String? = null
        var mdId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any of these keys throws immediately, including the
                // optional mdName and mdId.
                0 -> typeData = orderNoteEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "typeData",
                    "tpDt", reader
                )
                1 -> mdName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mdName", "mdName",
                    reader
                )
                2 -> mdId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mdId", "mdId",
                    reader
                )
            }
        }
        reader.endObject()
        // A missing tpDt throws missingProperty. When absent, mdName and mdId fall back to the new
        // object's own values, so {"tpDt":{"note":"x"}} keeps both as constructed.
        return OrderNoteModuleEntity(typeData ?: throw Util.missingProperty(
            "typeData", "tpDt",
            reader)).apply {
            this.mdName = mdName ?: this.mdName
            this.mdId = mdId ?: this.mdId
        }
    }

    public override fun toJson(writer: JsonWriter, value_: OrderNoteModuleEntity?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tpDt")
        orderNoteEntityAdapter.toJson(writer, value_.typeData)

        writer.name("mdName")
        stringAdapter.toJson(writer, value_.mdName)

        writer.name("mdId")
        intAdapter.toJson(writer, value_.mdId)
        writer.endObject()
    }

    public override fun toString(): String =
        ("GeneratedJsonAdapter(" + "OrderNoteModuleEntity" + ")")
}
