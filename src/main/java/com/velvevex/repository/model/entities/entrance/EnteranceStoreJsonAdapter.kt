/*
 * Reads and writes EnteranceStore as a JSON object with the two names selectedStoreType and
 * selectedStoreId. fromJson collects both values into locals, ignores unknown names and calls the
 * data class constructor directly. toJson writes both names in a fixed order. The two delegate
 * adapters are obtained once from Moshi in the constructor and hold no per-call state.
 */
package com.velvevex.repository.model.entities.entrance

import com.velvevex.repository.model.enums.StoreType
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnteranceStoreJsonAdapter(moshi: Moshi) : JsonAdapter<EnteranceStore>() {
    /**
     * Index 0 maps to selectedStoreType and index 1 to selectedStoreId in the branches of
     * fromJson.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("selectedStoreType", "selectedStoreId")

    /**
     * How a StoreType is encoded depends on the adapter Moshi supplies for that type.
     */
    private val storeTypeAdapter : JsonAdapter<StoreType> = moshi.adapter(StoreType::class.java, emptySet(), "selectedStoreType")

    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "selectedStoreId")

    override fun toString() : String {
        return "GeneratedJsonAdapter(EnteranceStore)"
    }

    override fun fromJson(reader : JsonReader) : EnteranceStore {
        var selectedStoreType : StoreType? = null
        var selectedStoreId : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for either field throws unexpectedNull at once, and a name
                // that appears twice keeps its last value.
                0 -> selectedStoreType = storeTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedStoreType", "selectedStoreType", reader)
                1 -> selectedStoreId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectedStoreId", "selectedStoreId", reader)
            }
        }
        reader.endObject()
        // A name that never appeared throws missingProperty; selectedStoreType is checked before
        // selectedStoreId, so an empty object {} reports selectedStoreType.
        return EnteranceStore(selectedStoreType ?: throw Util.missingProperty(
            "selectedStoreType", "selectedStoreType", reader),
            selectedStoreId ?: throw Util.missingProperty("selectedStoreId", "selectedStoreId", reader))
    }

    /**
     * Both fields are written even though fromJson accepts them in any order.
     */
    override fun toJson(writer : JsonWriter, value : EnteranceStore?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedStoreType")
        storeTypeAdapter.toJson(writer, value.selectedStoreType)
        writer.name("selectedStoreId")
        stringAdapter.toJson(writer, value.selectedStoreId)
        writer.endObject()
    }
}
