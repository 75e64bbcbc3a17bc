/*
 * Converts TokenEntity to and from a JSON object of 22 keys, several of them abbreviated, such as
 * ph, eml and fn. fromJson reads the first 21 keys into constructor arguments and tracks in a bit
 * mask which ones it saw, so absent ones keep the class defaults. The last key, cartId, is
 * assigned to the built object afterwards. The adapters and the reflective defaults constructor
 * are obtained once and shared by all calls, and toJson writes all 22 keys in the same order as
 * the option list.
 */
package com.velvevex.repository.model.entities.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class TokenEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TokenEntity>() {
    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("TokenEntity").append(')')
    }

    /**
     * Positions in this list drive fromJson: each key's index selects the when branch that reads
     * it and, for indices 0 to 20, the mask bit it clears. Inserting or reordering keys must
     * therefore be mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userId", "persId", "access_token",
        "refresh_token", "dob", "ph", "eml", "gndr", "fn", "ln", "tcNo", "nwslttrsub",
        "order_url", "checkout_url", "contactus_url", "magazaSMSNtf", "magazaEmailNtf",
        "marketSMSNtf", "marketEmailNtf", "isPhoneValidated", "cartId"
    )

    /**
     * Only id uses a non-null adapter, so it is the one property whose JSON null is rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "userId"
    )

    /**
     * This one Boolean? adapter is shared by all six nullable flag properties, from the newsletter
     * flag to isPhoneValidated.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "isNewsletterSubscribed"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; threads that
     * race may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TokenEntity>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TokenEntity {
        // Each cleared bit marks a constructor property read from JSON; set bits fall back to defaults
        var mask0 = -1

        // id starts at 0L rather than null because reflection cannot pass null into the primitive
        // long parameter; the constructor ignores this value while bit 0 is set.
        var id: Long = 0L
        // The nullable locals start null, and that null is what the reflective call passes for any
        // key left absent; because the matching mask bit is still set, the constructor uses the
        // default instead.
        var userId: String? = null
        var personalizationId: String? = null
        var token: String? = null
        var refreshToken: String? = null
        var dob: String? = null
        var phone: String? = null
        var email: String? = null
        var gender: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var tcNo: String? = null
        var isNewsletterSubscribed: Boolean? = null
        var orderUrl: String? = null
        var checkOutUrl: String? = null
        var contactUsUrl: String? = null
        var magazaSms: Boolean? = null
        var magazaEmail: Boolean? = null
        var marketSms: Boolean? = null
        var marketEmail: Boolean? = null
        var isPhoneValidated: Boolean? = null
        var cartId: String? = null
        // cartId is not a constructor argument, so instead of a mask bit this flag records whether
        // the key appeared at all.
        var cartIdUsage = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their value; a repeated key
                    // overwrites the value read earlier.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for id throws a JsonDataException naming the id key, instead of
                    // keeping any default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // Nullable properties accept JSON null: an explicit null still clears the bit,
                    // so it replaces the class default with null rather than keeping the default.
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    personalizationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    dob = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    tcNo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    isNewsletterSubscribed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    orderUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    checkOutUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    contactUsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    magazaSms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    magazaEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    marketSms = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    marketEmail = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    isPhoneValidated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    cartId = nullableStringAdapter.fromJson(reader)
                    cartIdUsage = true
                }
            }
        }
        reader.endObject()
        // Reading all 21 constructor keys clears bits 0 to 20, and -1 with its low 21 bits zero is
        // 0xffe00000, so the plain constructor runs. If only id and access_token arrive, the mask
        // is 0xfffffff6 and the reflective path fills the other 19 properties with their defaults.
        val result = if (mask0 == 0xffe00000.toInt()) {
            TokenEntity(
                id, userId, personalizationId, token, refreshToken,
                dob, phone, email, gender, firstName, lastName,
                tcNo, isNewsletterSubscribed, orderUrl,
                checkOutUrl, contactUsUrl, magazaSms, magazaEmail,
                marketSms, marketEmail, isPhoneValidated
            )
        } else {
            // Looked up on first use by parameter types: the 21 property types, then the Int mask
            // and Kotlin's DefaultConstructorMarker, matching the defaults constructor the
            // language creates.
            val localConstructor: Constructor<TokenEntity>? = this.constructorRef
                ?: TokenEntity::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask follows the 21 values, and the trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                id,
                userId,
                personalizationId,
                token,
                refreshToken,
                dob,
                phone,
                email,
                gender,
                firstName,
                lastName,
                tcNo,
                isNewsletterSubscribed,
                orderUrl,
                checkOutUrl,
                contactUsUrl,
                magazaSms,
                magazaEmail,
                marketSms,
                marketEmail,
                isPhoneValidated,
                mask0,
                null
            )
        }
        // Assigned only when the key was present, so an absent cartId leaves the value the object
        // was built with, while an explicit null overwrites it.
        if (cartIdUsage) {
            result.cartId = cartId
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TokenEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, with null ones going out as JSON null; a JsonWriter drops a
        // name that has a null value unless its serializeNulls setting is on.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)

        writer.name("userId")
        this.nullableStringAdapter.toJson(writer, value_.userId)

        writer.name("persId")
        this.nullableStringAdapter.toJson(writer, value_.personalizationId)

        writer.name("access_token")
        this.nullableStringAdapter.toJson(writer, value_.token)

        writer.name("refresh_token")
        this.nullableStringAdapter.toJson(writer, value_.refreshToken)

        writer.name("dob")
        this.nullableStringAdapter.toJson(writer, value_.dateOfBirth)

        writer.name("ph")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)

        writer.name("eml")
        this.nullableStringAdapter.toJson(writer, value_.email)

        writer.name("gndr")
        this.nullableStringAdapter.toJson(writer, value_.gender)

        writer.name("fn")
        this.nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("ln")
        this.nullableStringAdapter.toJson(writer, value_.lastName)

        writer.name("tcNo")
        this.nullableStringAdapter.toJson(writer, value_.tcNo)

        writer.name("nwslttrsub")
        this.nullableBooleanAdapter.toJson(writer, value_.isNewsletterSubscribed)

        writer.name("order_url")
        this.nullableStringAdapter.toJson(writer, value_.orderUrl)
        writer.name("checkout_url")
        nullableStringAdapter.toJson(writer, value_.checkoutUrl)
        writer.name("contactus_url")
        nullableStringAdapter.toJson(writer, value_.contactUsUrl)
        writer.name("magazaSMSNtf")
        nullableBooleanAdapter.toJson(writer, value_.magazaSMSNtf)
        writer.name("magazaEmailNtf")
        nullableBooleanAdapter.toJson(writer, value_.magazaEmailNtf)
        writer.name("marketSMSNtf")
        nullableBooleanAdapter.toJson(writer, value_.marketSMSNtf)
        writer.name("marketEmailNtf")
        nullableBooleanAdapter.toJson(writer, value_.marketEmailNtf)
        writer.name("isPhoneValidated")
        nullableBooleanAdapter.toJson(writer, value_.isPhoneValidated)
        // cartId is written like the other properties, so output read back through fromJson
        // reaches branch 21 and is restored by the assignment made after construction.
        writer.name("cartId")
        nullableStringAdapter.toJson(writer, value_.cartId)
        writer.endObject()
    }

}
