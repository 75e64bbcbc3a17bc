/*
 * Converts VersionControlDto to and from JSON, rejecting explicit nulls for every field and
 * requiring currentVersion. Each of the three defaulted fields clears its own bit in mask0 when
 * read. After the object ends, the code calls the plain constructor if all three were present, or
 * otherwise the cached default-argument constructor so the class defaults fill the gaps. toJson
 * always writes all four fields.
 */
package com.velvevex.repository.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionControlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VersionControlDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versionStage",
      "platformType", "applicationName", "currentVersion")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "versionStage")

  @Volatile
  private var constructorRef: Constructor<VersionControlDto>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VersionControlDto").append(')') }

  override fun fromJson(reader: JsonReader): VersionControlDto {
    var versionStage: String? = null
    var platformType: String? = null
    var applicationName: String? = null
    var currentVersion: String? = null
    // Bit 0 is versionStage, bit 1 is platformType and bit 2 is applicationName; currentVersion
    // has no default and so no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once rather than falling back to "beta"; only an absent key
          // gets the default.
          versionStage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionStage",
              "versionStage", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          platformType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "platformType", "platformType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          applicationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "applicationName", "applicationName", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          currentVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "currentVersion", "currentVersion", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with bits 0 to 2 cleared, reached only when all three defaulted fields were
    // read. The casts hold because each bit is cleared only after a non-null value is stored.
    if (mask0 == 0xfffffff8.toInt()) {
      return VersionControlDto(
        versionStage = versionStage as String,
        platformType = platformType as String,
        applicationName = applicationName as String,
        currentVersion = currentVersion ?: throw Util.missingProperty("currentVersion",
            "currentVersion", reader)
      )
    } else {
      val localConstructor: Constructor<VersionControlDto> = this.constructorRef ?:
          VersionControlDto::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, {"currentVersion":"2.1"} leaves mask0 at -1, so the constructor fills in
      // "beta", "Android" and "ExampleShop"; a missing currentVersion throws on either path.
      return localConstructor.newInstance(
          versionStage,
          platformType,
          applicationName,
          currentVersion ?: throw Util.missingProperty("currentVersion", "currentVersion", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VersionControlDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionStage")
    stringAdapter.toJson(writer, value_.versionStage)
    writer.name("platformType")
    stringAdapter.toJson(writer, value_.platformType)
    writer.name("applicationName")
    stringAdapter.toJson(writer, value_.applicationName)
    writer.name("currentVersion")
    stringAdapter.toJson(writer, value_.currentVersion)
    writer.endObject()
  }
}
