/*
 * Serialises PadEntity as a JSON object with id, name, lat and long, and parses it back. One Long
 * adapter serves id, lat and long, and a String adapter serves name. Parsing tracks the keys it
 * saw in a mask that it passes, along with the values, to PadEntity's default-argument
 * constructor, which substitutes the declared default for each key that was missing. The
 * reflective constructor lookup is done on the first parse and then cached.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PadEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PadEntity>() {
  /**
   * The index order here (id, name, lat, long) fixes which mask bit each branch below clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "lat", "long")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<PadEntity>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("PadEntity").append(')') }

  override fun fromJson(reader: JsonReader): PadEntity {
    // The three Long fields start at 0L because reflection cannot pass null for primitive long
    // parameters, even those left to their defaults.
    var id: Long? = 0L
    var name: String? = null
    var lat: Long? = 0L
    var long: Long? = 0L
    // Example: {"lat":3,"long":4} clears bits 2 and 3, giving 0xfffffff3, so id becomes 0 and name
    // becomes "Default name" from the defaults.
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
          // lat
          lat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // long
          long = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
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
    // A local copy means the null check and the call both use one read of the volatile field.
    val localConstructor: Constructor<PadEntity>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          PadEntity::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      // The final null argument fills the marker parameter in the constructor's signature.
      constructorRef.newInstance(id, name, lat, long, mask0, null)
    } else {
      localConstructor.newInstance(id, name, lat, long, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PadEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as the options, including zero or default
    // values.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("lat")
    longAdapter.toJson(writer, value.lat)
    writer.name("long")
    longAdapter.toJson(writer, value.long)
    writer.endObject()
  }
}
