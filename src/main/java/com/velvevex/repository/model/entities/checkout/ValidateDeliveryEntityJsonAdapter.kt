/*
 * Reads and writes ValidateDeliveryEntity as a JSON object with title and text keys. fromJson
 * records which keys appeared in a bit mask. When both appeared it calls the primary constructor;
 * otherwise it calls a reflected constructor that takes the mask, so the missing fields get their
 * declared defaults.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ValidateDeliveryEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateDeliveryEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ValidateDeliveryEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ValidateDeliveryEntity)"

    override fun fromJson(reader: JsonReader): ValidateDeliveryEntity {
        var title: String? = null
        var text: String? = null
        // Bit 0 stands for title and bit 1 for text; each bit stays set while its key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    text = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 cleared, meaning both keys were read. If only title is
        // present, mask0 is -2, so bit 1 is still set and text takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return ValidateDeliveryEntity(title, text)
        } else {
            val localConstructor: Constructor<ValidateDeliveryEntity>? = this.constructorRef
            val constructorToUse = if (localConstructor == null) {
                // The parameter types must follow the constructor's order: the two fields, then
                // the int mask, then the marker type; the call below passes null for the marker.
                val constructor =
                    ValidateDeliveryEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }
            return constructorToUse.newInstance(title, text, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateDeliveryEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
