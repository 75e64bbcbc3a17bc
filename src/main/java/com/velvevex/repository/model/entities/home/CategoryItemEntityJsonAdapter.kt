/*
 * Turns a category item JSON object into CategoryItemEntity and back. actUrl and name are required
 * and non-null, unqId and idtf may be null or absent, and tnail and isSelected take the class
 * defaults when absent. Because of those defaults, reading builds the object through the class's
 * synthetic defaults constructor, found by reflection and cached. A bit mask passed to that
 * constructor marks which values came from the input.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE
 */
public class CategoryItemEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryItemEntity>() {
  @Volatile
  private var constructorRef: Constructor<CategoryItemEntity>? = null

  /**
   * selectName returns positions 0 to 5 in this list, and those numbers match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actUrl", "unqId", "idtf", "name",
      "tnail", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  public override fun toString(): String = "GeneratedJsonAdapter(CategoryItemEntity)"

  public override fun fromJson(reader: JsonReader): CategoryItemEntity {
    var actionUrl: String? = null
    var id: String? = null
    var identifier: String? = null
    var name: String? = null
    var thumbnail: String? = null
    // This value is only a placeholder. If isSelected is absent, its mask bit stays set and the
    // constructor uses the default false.
    var isSelected: Boolean = false
    // When bit n is set, parameter n takes its default. Starting from -1 sets every bit, and below
    // only bit 4 (thumbnail) and bit 5 (isSelected) are cleared, since only those parameters have
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionUrl",
            "actUrl", reader)
        // id and identifier have no default and no mask bit, so an absent key leaves them null.
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> identifier = nullableStringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        4 -> {
          thumbnail = nullableStringAdapter.fromJson(reader)
          // Clears bit 4: -1 and 0xffffffef gives 0xffffffef, so a supplied tnail, even a null
          // one, replaces the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // Clears bit 5. When both tnail and isSelected appear, mask0 ends as 0xffffffcf.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<CategoryItemEntity> = this.constructorRef ?:
        CategoryItemEntity::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order must match the constructor lookup above: the six properties, then the
    // mask, then null for the marker parameter. A missing actUrl or name throws while these
    // arguments are evaluated, before any instance is created.
    return localConstructor.newInstance(
        actionUrl ?: throw Util.missingProperty("actionUrl", "actUrl", reader),
        id,
        identifier,
        name ?: throw Util.missingProperty("name", "name", reader),
        thumbnail,
        isSelected,
        mask0,
        null
    )
  }

  /**
   * Writes each of the six properties under its JSON key, in declaration order.
   */
  public override fun toJson(writer: JsonWriter, value_: CategoryItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actUrl")
    stringAdapter.toJson(writer, value_.actionUrl)
    writer.name("unqId")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("idtf")
    nullableStringAdapter.toJson(writer, value_.identifier)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("tnail")
    nullableStringAdapter.toJson(writer, value_.thumbnail)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
