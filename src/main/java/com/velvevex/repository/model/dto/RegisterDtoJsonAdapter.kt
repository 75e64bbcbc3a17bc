/*
 * Converts RegisterDto to and from a JSON object with thirteen fixed keys: nine hold strings and
 * four hold booleans. fromJson reads the object in one pass and matches each key against options
 * to choose a local slot. It builds the DTO only after the closing brace, so every key is required
 * and must be non-null. toJson writes the same thirteen keys in the same order. Two delegate
 * adapters taken from the given Moshi instance do the per-value work, each shared by every field
 * of its type, and the adapter keeps no state between calls.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDto>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the branches
     * in fromJson; for example, the key "magazaSMSNtf" sits at index 4 and fills
     * storeSmsNotification. The four flag keys differ from the Kotlin property names they fill.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email1", "firstName", "gender", "magazaEmailNtf", "magazaSMSNtf",
            "marketEmailNtf", "marketSMSNtf", "lastName", "logonId", "logonPassword",
            "logonPasswordVerify", "phone1", "storeId"
        )

    /**
     * A single String delegate serves all nine text keys, so changing it changes how every one of
     * them is read and written.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "email1"
    )

    /**
     * Boolean::class.java is the primitive boolean type, and this one delegate is reused for all
     * four notification flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "storeEmailNotification"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDto)"

    /**
     * Every slot starts as null, so a key never seen stays null and fails the missing-property
     * check at the end. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RegisterDto {
        var email1: String? = null
        var firstName: String? = null
        var gender: String? = null
        var storeEmailNotification: Boolean? = null
        var storeSmsNotification: Boolean? = null
        var marketEmailNotification: Boolean? = null
        var marketSmsNotification: Boolean? = null
        var lastName: String? = null
        var logonId: String? = null
        var logonPassword: String? = null
        var logonPasswordVerify: String? = null
        var phone1: String? = null
        var storeId: String? = null
        // Requires the reader to sit at the start of an object, and consumes the opening brace so
        // that hasNext walks only this object's members.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: the key "lastName" returns 7 and fills lastName, while an unlisted key such
            // as "email" returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key stops parsing at once with an error naming
                    // both the property and the key, instead of waiting for the missing-property
                    // check.
                    email1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email1", "email1",
                        reader
                    )
                }

                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)

                2 -> gender = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)

                // The error names the Kotlin property storeEmailNotification together with the
                // JSON key magazaEmailNtf, so either name can be searched for.
                3 -> storeEmailNotification = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "storeEmailNotification",
                        "magazaEmailNtf", reader
                    )

                4 -> storeSmsNotification = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "storeSmsNotification",
                        "magazaSMSNtf", reader
                    )

                5 -> marketEmailNotification = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketEmailNotification",
                        "marketEmailNtf", reader
                    )

                6 -> marketSmsNotification = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketSmsNotification",
                        "marketSMSNtf", reader
                    )

                7 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)

                8 -> logonId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logonId", "logonId", reader)

                9 -> logonPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logonPassword", "logonPassword", reader)

                10 -> logonPasswordVerify = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "logonPasswordVerify",
                        "logonPasswordVerify", reader
                    )

                11 -> phone1 =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone1", "phone1",
                        reader
                    )

                12 -> storeId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "storeId", "storeId",
                        reader
                    )

                -1 -> {
                    // After a -1 the name has not been consumed, so skipName must come before
                    // skipValue; skipValue also drops nested objects or arrays whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing adapter resumes right after this object.
        reader.endObject()
        // Required fields are checked in argument order, so an empty object {} reports email1 as
        // missing first. No RegisterDto is built unless all thirteen slots were set.
        return RegisterDto(
            email1 = email1 ?: throw Util.missingProperty("email1", "email1", reader),
            firstName = firstName
                ?: throw Util.missingProperty("firstName", "firstName", reader),
            gender = gender
                ?: throw Util.missingProperty("gender", "gender", reader),
            storeEmailNotification = storeEmailNotification ?: throw Util.missingProperty(
                "storeEmailNotification",
                "magazaEmailNtf", reader
            ),
            storeSmsNotification = storeSmsNotification ?: throw Util.missingProperty(
                "storeSmsNotification",
                "magazaSMSNtf", reader
            ),
            marketEmailNotification = marketEmailNotification ?: throw Util.missingProperty(
                "marketEmailNotification",
                "marketEmailNtf", reader
            ),
            marketSmsNotification = marketSmsNotification ?: throw Util.missingProperty(
                "marketSmsNotification",
                "marketSMSNtf", reader
            ),
            lastName = lastName
                ?: throw Util.missingProperty("lastName", "lastName", reader),
            logonId = logonId
                ?: throw Util.missingProperty("logonId", "logonId", reader),
            logonPassword = logonPassword
                ?: throw Util.missingProperty("logonPassword", "logonPassword", reader),
            logonPasswordVerify = logonPasswordVerify ?: throw Util.missingProperty(
                "logonPasswordVerify",
                "logonPasswordVerify", reader
            ),
            phone1 = phone1
                ?: throw Util.missingProperty("phone1", "phone1", reader),
            storeId = storeId
                ?: throw Util.missingProperty("storeId", "storeId", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null. Callers that need null
     * support must use the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same names as options, so the output
        // reads back through fromJson into an equal DTO.
        writer.beginObject()
        writer.name("email1")
        stringAdapter.toJson(writer, value_.email1)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("magazaEmailNtf")
        booleanAdapter.toJson(writer, value_.storeEmailNotification)
        writer.name("magazaSMSNtf")
        booleanAdapter.toJson(writer, value_.storeSmsNotification)
        writer.name("marketEmailNtf")
        booleanAdapter.toJson(writer, value_.marketEmailNotification)
        writer.name("marketSMSNtf")
        booleanAdapter.toJson(writer, value_.marketSmsNotification)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("logonId")
        stringAdapter.toJson(writer, value_.logonId)
        writer.name("logonPassword")
        stringAdapter.toJson(writer, value_.logonPassword)
        writer.name("logonPasswordVerify")
        stringAdapter.toJson(writer, value_.logonPasswordVerify)
        writer.name("phone1")
        stringAdapter.toJson(writer, value_.phone1)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
