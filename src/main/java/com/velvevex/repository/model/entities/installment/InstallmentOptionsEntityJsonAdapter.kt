/*
 * Turns JSON objects into InstallmentOptionsEntity values and back. fromJson reads each known key
 * into a local and uses mask0 to record which defaulted parameters (clr, img) appeared. It then
 * passes the values and the mask to the class's defaults-aware constructor, which it finds by
 * reflection once and caches. The list adapter hands each element to the InstallmentEntity adapter
 * that Moshi supplies.
 */
package com.velvevex.repository.model.entities.installment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentOptionsEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallmentOptionsEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bank", "clr", "img", "ins")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bank")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "clr")

    /**
     * Built from the parameterized List<InstallmentEntity> type, so Moshi picks a collection
     * adapter that knows the element type.
     */
    private val listOfInstallmentEntityAdapter: JsonAdapter<List<InstallmentEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InstallmentEntity::class.java),
            emptySet(), "ins")

    /**
     * Volatile, so a constructor found on one thread is visible to other threads; if two threads
     * race, both only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InstallmentOptionsEntity>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InstallmentOptionsEntity").append(')') }

    override fun fromJson(reader: JsonReader): InstallmentOptionsEntity {
        var bank: String? = null
        var clr: String? = null
        var img: String? = null
        var ins: List<InstallmentEntity>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bank = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bank",
                        "bank", reader)
                1 -> {
                    clr = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, the position of clr among the constructor parameters. If only
                    // clr appears, mask0 ends as -3, so clr keeps the parsed value, even a JSON
                    // null, and img takes its default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    img = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 for img; with both keys present mask0 is -7, and no default is
                    // applied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> ins = listOfInstallmentEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ins", "ins", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("DEPRECATION")
        val localConstructor = this.constructorRef ?:
                InstallmentOptionsEntity::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order: the four fields, then the mask, then
        // null for the marker slot. The required bank and ins are checked only after the whole
        // object has been read.
        return localConstructor.newInstance(
            bank ?: throw Util.missingProperty("bank", "bank", reader),
            clr,
            img,
            ins ?: throw Util.missingProperty("ins", "ins", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentOptionsEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bank")
        stringAdapter.toJson(writer, value.bank)
        writer.name("clr")
        nullableStringAdapter.toJson(writer, value.clr)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("ins")
        listOfInstallmentEntityAdapter.toJson(writer, value.ins)
        writer.endObject()
    }
}
