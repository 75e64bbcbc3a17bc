/*
 * Reads and writes ValidateOtpEntity as a JSON object with message, verifyStatus and eventType
 * keys. fromJson clears one mask bit for each key it reads. If all three keys were read it calls
 * the primary constructor; otherwise a cached reflected constructor receives the mask, so absent
 * fields take their defaults. toJson writes all three keys and rejects a null value.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ValidateOtpEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateOtpEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "verifyStatus", "eventType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    /**
     * The boxed Boolean class is used so that verifyStatus can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "verifyStatus")

    @Volatile
    private var constructorRef: Constructor<ValidateOtpEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ValidateOtpEntity)"

    override fun fromJson(reader: JsonReader): ValidateOtpEntity {
        var message: String? = null
        var verifyStatus: Boolean? = null
        var eventType: String? = null
        // Bits 0, 1 and 2 stand for message, verifyStatus and eventType, matching the option
        // indices.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    message = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    verifyStatus = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    eventType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has the low three bits cleared. If verifyStatus is missing, mask0 ends as
        // 0xfffffffa with bit 1 still set, so the reflected path runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ValidateOtpEntity(message, verifyStatus, eventType)
        } else {
            val localConstructor: Constructor<ValidateOtpEntity>? = this.constructorRef
            val constructorToUse = if (localConstructor == null) {
                // The types must follow the constructor's parameters in order: the three fields,
                // the int mask, then the marker; verifyStatus must be the boxed Boolean here as
                // well.
                val constructor =
                    ValidateOtpEntity::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
                constructor
            } else {
                localConstructor
            }
            // The final null fills the marker parameter.
            return constructorToUse.newInstance(message, verifyStatus, eventType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateOtpEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value_.message)
        writer.name("verifyStatus")
        this.nullableBooleanAdapter.toJson(writer, value_.verifyStatus)
        writer.name("eventType")
        this.nullableStringAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }
}
