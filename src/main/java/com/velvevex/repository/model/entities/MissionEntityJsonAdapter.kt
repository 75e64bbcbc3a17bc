/*
 * Reads and writes MissionEntity as a JSON object with id, name, description and typeName, using a
 * Long adapter for id and one shared String adapter for the three text fields. Each key found
 * clears one bit of a mask, and the mask, together with the parsed values, goes to MissionEntity's
 * default-argument constructor, which fills in the declared defaults for keys that were absent.
 * That constructor is resolved by reflection once and kept in a volatile field.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionEntity>() {
  /**
   * Option indexes 0 to 3 map to mask bits 0 to 3 in the same order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "description", "typeName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<MissionEntity>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MissionEntity").append(')') }

  override fun fromJson(reader: JsonReader): MissionEntity {
    // A non-null placeholder is required for the primitive long parameter; the strings may stay
    // null because a set bit makes the constructor ignore them.
    var id: Long? = 0L
    var name: String? = null
    var description: String? = null
    var typeName: String? = null
    // Example: {"id":5} clears only bit 0, leaving 0xfffffffe, so the result is id 5, name
    // "Default name", and empty description and typeName.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // description
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // typeName
          typeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
              "typeName", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The reflective lookup happens only while the cache is empty; concurrent first calls may each
    // perform it and store an equal constructor.
    val localConstructor: Constructor<MissionEntity>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          MissionEntity::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef.newInstance(id, name, description, typeName, mask0, null)
    } else {
      localConstructor.newInstance(id, name, description, typeName, mask0, null)
    }
  }

  /**
   * Nulls must be handled by wrapping this adapter with nullSafe, because a null value throws
   * here.
   */
  override fun toJson(writer: JsonWriter, value: MissionEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always has all four keys, in a fixed order, including values that equal their
    // defaults.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("typeName")
    stringAdapter.toJson(writer, value.typeName)
    writer.endObject()
  }
}
