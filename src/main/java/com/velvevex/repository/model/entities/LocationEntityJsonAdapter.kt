/*
 * Converts LocationEntity to and from a JSON object with the keys id, name and pads, and hands
 * each value to a Moshi adapter for Long, String or List<PadEntity>. While reading, it records in
 * a bit mask which keys appeared, then builds the entity through its default-argument constructor,
 * so any absent key gets the class's default. That constructor is found by reflection on the first
 * read and cached for later reads. Writing always emits all three keys.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationEntity>() {
  /**
   * selectName returns the index of a matched key in this order (0 id, 1 name, 2 pads), or -1 for
   * any other key; the when branches and mask bits below rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "pads")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfPadEntityAdapter: JsonAdapter<List<PadEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PadEntity::class.java), emptySet(),
      "pads")

  @Volatile
  private var constructorRef: Constructor<LocationEntity>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LocationEntity").append(')') }

  override fun fromJson(reader: JsonReader): LocationEntity {
    // Starts at 0L rather than null because reflection cannot pass null to the primitive long
    // parameter, even when that parameter's default will be used.
    var id: Long? = 0L
    var name: String? = null
    var pads: List<PadEntity>? = null
    // All bits set means every parameter takes its default, and each key read clears its own bit;
    // for input {"name":"x"} only bit 1 is cleared, giving 0xfffffffd.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of falling back to the default, and a repeated key
        // overwrites the earlier value.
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
          // pads
          pads = listOfPadEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pads",
              "pads", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading the field once into a local means the check and the use see the same value;
    // concurrent first reads may each look up and store the constructor.
    val localConstructor: Constructor<LocationEntity>? = this.constructorRef
    return if (localConstructor == null) {
      val constructorRef =
          LocationEntity::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      // The trailing null fills the marker parameter that sets this constructor's signature apart
      // from the primary one.
      constructorRef.newInstance(id, name, pads, mask0, null)
    } else {
      localConstructor.newInstance(id, name, pads, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LocationEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("pads")
    listOfPadEntityAdapter.toJson(writer, value.pads)
    writer.endObject()
  }
}
