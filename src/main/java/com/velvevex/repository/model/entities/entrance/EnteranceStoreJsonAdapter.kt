package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.enums.StoreType
import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c

/**
 * No field has a default here, so the constructor is called directly, with no bit mask or
 * reflection.
 */
class EnteranceStoreJsonAdapter(moshi: s) : j<EnteranceStore>() {
    private val options : JsonReader.a = JsonReader.a.a("selectedStoreType", "selectedStoreId")

    private val storeTypeAdapter : j<StoreType> = moshi.a(StoreType::class.java, emptySet(), "selectedStoreType")

    private val stringAdapter : j<String> = moshi.a(String::class.java, emptySet(), "selectedStoreId")

    override fun toString() : String {
        return "GeneratedJsonAdapter(EnteranceStore)"
    }

    override fun fromJson(reader : JsonReader) : EnteranceStore {
        var selectedStoreType : StoreType? = null
        var selectedStoreId : String? = null
        reader.b()
        while (reader.r()) {
            // Branch numbers follow the order of names in options: 0 is selectedStoreType and 1 is
            // selectedStoreId.
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                // A JSON null throws at once, while a name that never appears throws only after
                // the whole object is read.
                0 -> selectedStoreType = storeTypeAdapter.fromJson(reader)
                    ?: throw c.b("selectedStoreType", "selectedStoreType", reader)
                1 -> selectedStoreId = stringAdapter.fromJson(reader)
                    ?: throw c.b("selectedStoreId", "selectedStoreId", reader)
            }
        }
        reader.q()
        return EnteranceStore(selectedStoreType ?: throw c.a(
            "selectedStoreType", "selectedStoreType", reader),
            selectedStoreId ?: throw c.a("selectedStoreId", "selectedStoreId", reader))
    }

    override fun toJson(writer : q, value : EnteranceStore?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("selectedStoreType")
        storeTypeAdapter.toJson(writer, value.selectedStoreType)
        writer.b("selectedStoreId")
        stringAdapter.toJson(writer, value.selectedStoreId)
        writer.r()
    }
}
