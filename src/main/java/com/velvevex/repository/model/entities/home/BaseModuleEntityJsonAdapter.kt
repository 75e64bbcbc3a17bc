/*
 * Reads and writes BaseModuleEntity as JSON with a single mdName key. Because the constructor has
 * a default value, reading records in a bitmask whether mdName appeared. It then builds the object
 * through the synthetic defaults constructor, which is looked up by reflection once and cached in
 * a volatile field.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

 class BaseModuleEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BaseModuleEntity?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mdName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mdName")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BaseModuleEntity").append(')') }

  @Volatile
  private var constructorRef: Constructor<BaseModuleEntity>? = null

  override fun fromJson(reader: JsonReader): BaseModuleEntity {
    var mdName: String? = null
    // A set bit means that parameter takes its default: with no mdName key, mask0 stays -1 and the
    // entity gets an empty name.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mdName = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even for an explicit JSON null, so the null is kept instead of being
          // replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<BaseModuleEntity> = this.constructorRef ?:
        BaseModuleEntity::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(mdName, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: BaseModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdName")
    nullableStringAdapter.toJson(writer, value.mdName)
    writer.endObject()
  }
}
