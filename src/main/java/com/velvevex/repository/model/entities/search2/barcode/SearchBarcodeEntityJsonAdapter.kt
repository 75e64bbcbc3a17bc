/*
 * Reads and writes SearchBarcodeEntity JSON, where iId and pId are both optional and may be absent
 * or null. fromJson records in a bit mask which keys appeared. It then builds the entity through
 * the Kotlin defaults constructor, which is found once by reflection and cached, so absent keys
 * take their declared defaults. toJson writes both keys in a fixed order.
 */
package com.velvevex.repository.model.entities.search2.barcode

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchBarcodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SearchBarcodeEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("iId", "pId")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchBarcodeEntity>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchBarcodeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchBarcodeEntity {
        reader.beginObject()
        // Starts with all bits set; clearing bit 0 marks iId as present and clearing bit 1 marks
        // pId, so reading only pId leaves the mask at 0xfffffffd.
        var __mask = -1
        var iId: String? = null
        var pId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    iId = nullableStringAdapter.fromJson(reader)
                    __mask = __mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pId = nullableStringAdapter.fromJson(reader)
                    __mask = __mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = SearchBarcodeEntity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef.also { this.constructorRef = it }
        }
        // The synthetic constructor uses the default for each parameter whose bit is still set,
        // and the trailing null fills its marker parameter.
        return constructorRef.newInstance(
            iId,
            pId,
            __mask,
            null)
    }

    override fun toJson(writer: JsonWriter, entity: SearchBarcodeEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iId")
        nullableStringAdapter.toJson(writer, entity.iId)
        writer.name("pId")
        nullableStringAdapter.toJson(writer, entity.pId)
        writer.endObject()
    }

}
