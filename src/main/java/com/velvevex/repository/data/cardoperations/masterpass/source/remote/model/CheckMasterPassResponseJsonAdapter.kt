/*
 * Converts CheckMasterPassResponse to and from a JSON object with nine string keys. fromJson
 * accepts the keys in any order and clears one mask bit for each key it reads. After the object
 * ends, it calls the primary constructor directly when all nine keys were read. Otherwise it calls
 * the synthetic defaults constructor with the mask, so absent properties take their declared
 * defaults. That reflective constructor is looked up lazily and cached in a volatile field shared
 * by every call. toJson passes all nine properties in a fixed order, null ones included.
 */
package com.velvevex.repository.data.cardoperations.masterpass.source.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckMasterPassResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckMasterPassResponse>() {
  /**
   * This order must match the bit positions and the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId", "msisdn",
      "referenceNo", "requestUrl", "sendSms", "sendSmsLanguage", "token", "type", "userId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  @Volatile
  private var constructorRef: Constructor<CheckMasterPassResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CheckMasterPassResponse)"

  override fun fromJson(reader: JsonReader): CheckMasterPassResponse {
    // The mask starts with all 32 bits set, and reading the key at options index i (0..8) clears
    // bit i. Example: input with only token and type clears 0x40 and 0x80, which gives 0xFFFFFF3F.
    var localMask = -1
    var clientId: String? = null
    var msisdn: String? = null
    var referenceNo: String? = null
    var requestUrl: String? = null
    var sendSms: String? = null
    var sendSmsLanguage: String? = null
    var token: String? = null
    var type: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clientId = stringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so a key sent as null counts as
          // present and is not replaced by the default.
          localMask = localMask and 0x00000001.inv()
        }
        1 -> {
          msisdn = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000002.inv()
        }
        2 -> {
          referenceNo = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000004.inv()
        }
        3 -> {
          requestUrl = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000008.inv()
        }
        4 -> {
          sendSms = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000010.inv()
        }
        5 -> {
          sendSmsLanguage = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000020.inv()
        }
        6 -> {
          token = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000040.inv()
        }
        7 -> {
          type = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000080.inv()
        }
        8 -> {
          userId = stringAdapter.fromJson(reader)
          localMask = localMask and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All nine properties were present, so no defaults are needed.
    if (localMask == 0xfffffe00.toInt()) {
      return CheckMasterPassResponse(clientId, msisdn, referenceNo, requestUrl, sendSms,
          sendSmsLanguage, token, type, userId)
    }
    // Copying the volatile field into a local gives one consistent read. Threads that race here
    // may each look up the constructor, which only repeats the work.
    val localConstructor: Constructor<CheckMasterPassResponse>? = constructorRef
    val constructorToUse =
        if (localConstructor == null) {
          // The defaults constructor takes the nine values, then the int mask, then a marker
          // parameter.
          val localResult: Constructor<CheckMasterPassResponse> =
              CheckMasterPassResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = localResult
          localResult
        } else {
          localConstructor
        }
    // localMask tells the constructor which properties to fill with defaults, and the final null
    // fills the marker slot.
    return constructorToUse.newInstance(clientId, msisdn, referenceNo, requestUrl, sendSms,
        sendSmsLanguage, token, type, userId, localMask, null)
  }

  override fun toJson(writer: JsonWriter, value: CheckMasterPassResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
    writer.name("referenceNo")
    stringAdapter.toJson(writer, value.referenceNo)
    writer.name("requestUrl")
    stringAdapter.toJson(writer, value.requestUrl)
    writer.name("sendSms")
    stringAdapter.toJson(writer, value.sendSms)
    writer.name("sendSmsLanguage")
    stringAdapter.toJson(writer, value.sendSmsLanguage)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.endObject()
  }
}
