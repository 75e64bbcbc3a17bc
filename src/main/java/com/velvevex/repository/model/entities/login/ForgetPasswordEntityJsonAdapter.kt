/*
 * Converts ForgetPasswordEntity to and from JSON while keeping the data class defaults for any key
 * the JSON omits. fromJson records in a bit mask which of the two keys it read. When both keys
 * arrive it calls the normal constructor; otherwise it calls Kotlin's defaults constructor by
 * reflection and caches that constructor in constructorRef for later calls. toJson always writes
 * both keys.
 */
package com.velvevex.repository.model.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class ForgetPasswordEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ForgetPasswordEntity>() {
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ForgetPasswordEntity").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("isMailSend", "defaultTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isMailSend"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "defaultTime"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; threads that
     * race may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ForgetPasswordEntity>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ForgetPasswordEntity {
        // These start non-null because reflection cannot pass null into the primitive Boolean and
        // Long parameters; the constructor ignores each of them while its mask bit stays set.
        var isMailSend: Boolean? = false
        var defaultTime: Long? = 0L
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isMailSend = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMailSend",
                        "isMailSend", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    defaultTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultTime",
                        "defaultTime", reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When both keys are read, -1 with bits 0 and 1 cleared gives 0xfffffffc. If only
        // isMailSend is read, the mask is 0xfffffffe, so bit 1 stays set and the reflective path
        // gives defaultTime its default of 180.
        return if (mask0 == 0xfffffffc.toInt()) {
            ForgetPasswordEntity(isMailSend!!, defaultTime!!)
        } else {
            val localConstructor: Constructor<ForgetPasswordEntity>? = this.constructorRef
                ?: ForgetPasswordEntity::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor!!.newInstance(
                isMailSend, defaultTime, mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ForgetPasswordEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMailSend")
        booleanAdapter.toJson(writer, value_.isMailSend)
        writer.name("defaultTime")
        longAdapter.toJson(writer, value_.defaultTime)
        writer.endObject()
    }
}
