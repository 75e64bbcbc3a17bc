package com.velvevex.repository.model.entities.search2.barcode

import com.squareup.moshi.JsonReader
import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c
import java.lang.reflect.Constructor

class SearchBarcodeEntityJsonAdapter(moshi: s) : j<SearchBarcodeEntity>() {

    private val options: JsonReader.a = JsonReader.a.a("iId", "pId")

    private val nullableStringAdapter: j<String> = moshi.a(String::class.java, emptySet(), "iId")

    @Volatile
    private var constructorRef: Constructor<SearchBarcodeEntity>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SearchBarcodeEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchBarcodeEntity {
        reader.b()
        // A set bit means that parameter takes its constructor default, so -1 starts with every
        // parameter defaulted.
        var __mask = -1
        var iId: String? = null
        var pId: String? = null
        while (reader.r()) {
            when (reader.a(this.options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    iId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 makes iId take the parsed value, even an explicit null.
                    __mask = __mask and 0xfffffffe.toInt()
                }
                1 -> {
                    pId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 does the same for pId. With only pId present, the mask ends
                    // as 0xfffffffd, so iId keeps its default.
                    __mask = __mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.q()
        // The defaults constructor is looked up once and cached. Concurrent first calls may each
        // look it up, but they store equivalent results.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef = SearchBarcodeEntity::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                c.c_3)
            constructorRef.also { this.constructorRef = it }
        }
        return constructorRef.newInstance(
            iId,
            pId,
            __mask,
            null)
    }

    override fun toJson(writer: q, entity: SearchBarcodeEntity?) {
        if (entity == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("iId")
        nullableStringAdapter.toJson(writer, entity.iId)
        writer.b("pId")
        nullableStringAdapter.toJson(writer, entity.pId)
        writer.r()
    }

}
