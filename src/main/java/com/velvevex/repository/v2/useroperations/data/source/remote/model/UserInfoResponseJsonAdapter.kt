/*
 * Converts UserInfoResponse to and from a JSON object with short wire keys such as "persId", "dob"
 * and "nwslttrsub", using one String adapter and one Boolean adapter for all eighteen fields.
 * While reading, fromJson records in a bitmask which keys appeared. When every key appeared it
 * calls the plain constructor; otherwise it calls a reflective constructor that takes the mask, so
 * absent keys are marked as missing rather than passed as plain nulls. Writing emits every field
 * under the same keys, so fromJson can read back what toJson writes.
 */
package com.velvevex.repository.v2.useroperations.data.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoResponse>() {
    /**
     * The position of each key is the index that selectName returns, so the when branches in
     * fromJson and the bit each one clears (1 shl index) depend on this order; adding or moving a
     * key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "persId", "dob", "ph", "eml", "gndr", "fn", "ln", "tcNo", "nwslttrsub",
            "order_url", "checkout_url", "contactus_url", "magazaSMSNtf", "magazaEmailNtf",
            "marketSMSNtf", "marketEmailNtf", "isPhoneValidated")

    /**
     * Shared by the twelve String fields; a JSON null is read as null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    /**
     * Shared by the six Boolean fields; the boxed Java type is requested so a null can be held,
     * which primitive boolean cannot do.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewsletterSubscribed")

    override fun toString(): String = "GeneratedJsonAdapter(${"UserInfoResponse"})"

    @Volatile
    private var constructorRef: Constructor<UserInfoResponse>? = null

    /**
     * Each local starts as null and stays null when its key is absent. A key present with JSON
     * null also leaves it null but still clears its bit, so null, not the default, reaches the
     * object.
     */
    override fun fromJson(reader: JsonReader): UserInfoResponse {
        var userId: String? = null
        var persId: String? = null
        var dob: String? = null
        var ph: String? = null
        var eml: String? = null
        var gndr: String? = null
        var fn: String? = null
        var ln: String? = null
        var tcNo: String? = null
        var nwslttrsub: Boolean? = null
        var order_url: String? = null
        var checkout_url: String? = null
        var contactus_url: String? = null
        var magazaSMSNtf: Boolean? = null
        var magazaEmailNtf: Boolean? = null
        var marketSMSNtf: Boolean? = null
        var marketEmailNtf: Boolean? = null
        var isPhoneValidated: Boolean? = null
        reader.beginObject()
        // Starts with all 32 bits set; reading option index n clears bit n, so after the loop any
        // set bit among the low 18 marks a missing key. A repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    persId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    dob = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    ph = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    eml = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    gndr = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                6 -> {
                    fn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).inv()
                }
                7 -> {
                    ln = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080).inv()
                }
                8 -> {
                    tcNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100).inv()
                }
                9 -> {
                    nwslttrsub = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200).inv()
                }
                10 -> {
                    order_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400).inv()
                }
                11 -> {
                    checkout_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000800).inv()
                }
                12 -> {
                    contactus_url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00001000).inv()
                }
                13 -> {
                    magazaSMSNtf = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00002000).inv()
                }
                14 -> {
                    magazaEmailNtf = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00004000).inv()
                }
                15 -> {
                    marketSMSNtf = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00008000).inv()
                }
                16 -> {
                    marketEmailNtf = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00010000).inv()
                }
                17 -> {
                    isPhoneValidated = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00020000).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, nested objects included, must be consumed
                    // before the next hasNext, or the reader would be mispositioned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low 18 bits are ever cleared, so the top 14 stay set. With every key present,
        // -1 becomes 0xFFFC0000, not 0, and the plain constructor is used. If only "dob" is
        // missing, bit 0x4 stays set, mask0 is 0xFFFC0004, and the else branch runs.
        if (mask0 == 0xfffc0000.toInt()) {
            return UserInfoResponse(
                    userId = userId,
                    personalizationId = persId,
                    dateOfBirth = dob,
                    phoneNumber = ph,
                    email = eml,
                    gender = gndr,
                    firstName = fn,
                    lastName = ln,
                    tcNo = tcNo,
                    isNewsletterSubscribed = nwslttrsub,
                    orderUrl = order_url,
                    checkoutUrl = checkout_url,
                    contactUsUrl = contactus_url,
                    magazaSMSNtf = magazaSMSNtf,
                    magazaEmailNtf = magazaEmailNtf,
                    marketSMSNtf = marketSMSNtf,
                    marketEmailNtf = marketEmailNtf,
                    isPhoneValidated = isPhoneValidated
            )
        } else {
            // The signature looked up is the eighteen field types in declaration order, then the
            // Int mask, then the marker type. If UserInfoResponse's parameters change order or
            // type, getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserInfoResponse> = this.constructorRef ?:
                    UserInfoResponse::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed unchanged, so each still-set bit makes the constructor ignore the
            // null passed for that parameter and use its default instead. The marker argument only
            // selects this signature and is passed as null.
            return localConstructor.newInstance(
                 /* userId = */ userId,
                 /* personalizationId = */ persId,
                 /* dateOfBirth = */ dob,
                 /* phoneNumber = */ ph,
                 /* email = */ eml,
                 /* gender = */ gndr,
                 /* firstName = */ fn,
                 /* lastName = */ ln,
                 /* tcNo = */ tcNo,
                 /* isNewsletterSubscribed = */ nwslttrsub,
                 /* orderUrl = */ order_url,
                 /* checkoutUrl = */ checkout_url,
                 /* contactUsUrl = */ contactus_url,
                 /* magazaSMSNtf = */ magazaSMSNtf,
                 /* magazaEmailNtf = */ magazaEmailNtf,
                 /* marketSMSNtf = */ marketSMSNtf,
                 /* marketEmailNtf = */ marketEmailNtf,
                 /* isPhoneValidated = */ isPhoneValidated,
                 /* constructorMask = */ mask0,
                 /* constructorMarker = */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserInfoResponse?) {
        // Fails fast on a null value instead of writing JSON null; a caller that needs to write
        // nulls must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and spelling as options, so fromJson reads this
        // output back. A null field goes through its adapter as JSON null, and the writer keeps or
        // drops it, name included, according to its serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("persId")
        stringAdapter.toJson(writer, value_.personalizationId)
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("ph")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("eml")
        stringAdapter.toJson(writer, value_.email)
        writer.name("gndr")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("fn")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("ln")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("tcNo")
        stringAdapter.toJson(writer, value_.tcNo)
        writer.name("nwslttrsub")
        booleanAdapter.toJson(writer, value_.isNewsletterSubscribed)
        writer.name("order_url")
        stringAdapter.toJson(writer, value_.orderUrl)
        writer.name("checkout_url")
        stringAdapter.toJson(writer, value_.checkoutUrl)
        writer.name("contactus_url")
        stringAdapter.toJson(writer, value_.contactUsUrl)
        writer.name("magazaSMSNtf")
        booleanAdapter.toJson(writer, value_.magazaSMSNtf)
        writer.name("magazaEmailNtf")
        booleanAdapter.toJson(writer, value_.magazaEmailNtf)
        writer.name("marketSMSNtf")
        booleanAdapter.toJson(writer, value_.marketSMSNtf)
        writer.name("marketEmailNtf")
        booleanAdapter.toJson(writer, value_.marketEmailNtf)
        writer.name("isPhoneValidated")
        booleanAdapter.toJson(writer, value_.isPhoneValidated)
        writer.endObject()
    }
}
