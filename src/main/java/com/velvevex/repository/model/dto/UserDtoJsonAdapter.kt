/*
 * Reads and writes UserDto as a JSON object with twelve fixed keys: eight strings and four
 * booleans. fromJson reads the object once, keeps each known key in a local variable, skips
 * unknown keys, and then builds the result. It uses the primary constructor when all four boolean
 * keys appeared. Otherwise it calls Kotlin's default-arguments constructor reflectively, with
 * mask0 marking which booleans were absent. toJson writes all twelve keys back under the same
 * names, so fromJson can read its output again. The reflective constructor is looked up once and
 * cached in constructorRef.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDto>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson match that
     * index by number, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "dob",
            "eml",
            "fn",
            "gndr",
            "ln",
            "ph",
            "storeId",
            "tcNo",
            "magazaSMSNtf",
            "magazaEmailNtf",
            "marketSMSNtf",
            "marketEmailNtf",
        )

    /**
     * One adapter serves all eight string keys. Moshi's built-in String adapter returns null for a
     * JSON null, and fromJson turns that into an unexpectedNull error instead of accepting it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "dateOfBirth",
        )

    /**
     * All four flag keys share this adapter, and as with the strings, fromJson rejects a JSON
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "magazaSMSNtf",
        )

    @Volatile
    private var constructorRef: Constructor<UserDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserDto)"

    /**
     * Throws on a JSON null for any known key and when any of the eight string keys is absent. A
     * key given twice keeps its last value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): UserDto {
        var dateOfBirth: String? = null
        var email: String? = null
        var firstName: String? = null
        var gender: String? = null
        var lastName: String? = null
        var phone: String? = null
        var storeId: String? = null
        var tcNo: String? = null
        // The booleans start at false rather than null, so the later !! cannot fail. An absent
        // flag still reaches the reflective constructor as false, but its set mask bit makes
        // Kotlin use the declared default instead.
        var marketSMSNtf: Boolean? = false
        var marketEmailNtf: Boolean? = false
        var magazaSMSNtf: Boolean? = false
        var magazaEmailNtf: Boolean? = false
        // Bit i stands for constructor parameter i. All bits start set, and each flag branch
        // clears one of bits 8 to 11 when its key is read. Only those four bits ever change,
        // because the string keys are required and are never left to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, including nested
                    // objects or arrays, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dateOfBirth =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dateOfBirth",
                            "dob",
                            reader,
                        )
                }

                1 -> {
                    email =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "email",
                            "eml",
                            reader,
                        )
                }

                2 -> {
                    firstName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "firstName",
                            "fn",
                            reader,
                        )
                }

                3 -> {
                    gender =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gender",
                            "gndr",
                            reader,
                        )
                }

                4 -> {
                    lastName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lastName",
                            "ln",
                            reader,
                        )
                }

                5 -> {
                    phone =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phone",
                            "ph",
                            reader,
                        )
                }

                6 -> {
                    storeId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader,
                        )
                }

                7 -> {
                    tcNo =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tcNo",
                            "tcNo",
                            reader,
                        )
                }

                8 -> {
                    magazaSMSNtf =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "magazaSMSNtf",
                            "magazaSMSNtf",
                            reader,
                        )
                    // 0x100 is 1 shl 8, the bit for the ninth parameter. Example: with only this
                    // flag present, mask0 becomes 0xFFFFFEFF, which differs from 0xFFFFF0FF, so
                    // the reflective path runs and the other three flags take their defaults.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    magazaEmailNtf =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "magazaEmailNtf",
                            "magazaEmailNtf",
                            reader,
                        )
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    marketSMSNtf =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "marketSMSNtf",
                            "marketSMSNtf",
                            reader,
                        )
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    marketEmailNtf =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "marketEmailNtf",
                            "marketEmailNtf",
                            reader,
                        )
                    mask0 = mask0 and 0x800.inv()
                }
            }
        }
        // The missing-property checks run only after the whole object has been read. Since they
        // are evaluated in argument order, the error names the first absent key in that order.
        reader.endObject()
        // All four notification flags were present, so the primary constructor can be used.
        if (mask0 == 0xf00.inv()) {
            return UserDto(
                dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dob", reader),
                email = email ?: throw Util.missingProperty("email", "eml", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "fn", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gndr", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "ln", reader),
                phone = phone ?: throw Util.missingProperty("phone", "ph", reader),
                storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                tcNo = tcNo ?: throw Util.missingProperty("tcNo", "tcNo", reader),
                magazaSMSNtf = magazaSMSNtf!!,
                magazaEmailNtf = magazaEmailNtf!!,
                marketSMSNtf = marketSMSNtf!!,
                marketEmailNtf = marketEmailNtf!!,
            )
        } else {
            // Looks up Kotlin's synthetic default-arguments constructor: the twelve declared
            // parameter types, followed by an Int mask and a DefaultConstructorMarker. The result
            // is stored in constructorRef so later calls skip the reflection lookup.
            val localConstructorRef =
                this.constructorRef ?: (UserDto::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it })
            // The marker argument is passed as null. The mask, not the boolean values passed
            // beside it, decides which flags get UserDto's declared defaults.
            return localConstructorRef.newInstance(
                dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dob", reader),
                email ?: throw Util.missingProperty("email", "eml", reader),
                firstName ?: throw Util.missingProperty("firstName", "fn", reader),
                gender ?: throw Util.missingProperty("gender", "gndr", reader),
                lastName ?: throw Util.missingProperty("lastName", "ln", reader),
                phone ?: throw Util.missingProperty("phone", "ph", reader),
                storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
                tcNo ?: throw Util.missingProperty("tcNo", "tcNo", reader),
                magazaSMSNtf,
                magazaEmailNtf,
                marketSMSNtf,
                marketEmailNtf,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options, so the output always
        // carries all twelve keys regardless of which ones were present when it was read.
        writer.beginObject()
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("eml")
        stringAdapter.toJson(writer, value_.email)
        writer.name("fn")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("gndr")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("ln")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("ph")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("tcNo")
        stringAdapter.toJson(writer, value_.tcNo)
        writer.name("magazaSMSNtf")
        booleanAdapter.toJson(writer, value_.magazaSMSNtf)
        writer.name("magazaEmailNtf")
        booleanAdapter.toJson(writer, value_.magazaEmailNtf)
        writer.name("marketSMSNtf")
        booleanAdapter.toJson(writer, value_.marketSMSNtf)
        writer.name("marketEmailNtf")
        booleanAdapter.toJson(writer, value_.marketEmailNtf)
        writer.endObject()
    }
}
