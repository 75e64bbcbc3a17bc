/*
 * Maps BrandDescriptionModuleEntity to JSON with the keys content and brandModuleType. Because
 * content has a default value, fromJson records in a bit mask whether the key appeared. It then
 * picks either the plain constructor or Kotlin's defaults constructor, which it reaches through
 * reflection. In both paths the parsed type is applied after construction.
 */
package com.velvevex.repository.model.entities.brand

import com.velvevex.repository.model.enums.BrandModuleType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandDescriptionModuleEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrandDescriptionModuleEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "brandModuleType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val brandModuleTypeAdapter: JsonAdapter<BrandModuleType> = moshi.adapter(BrandModuleType::class.java, emptySet(),
      "brandModuleType")

  /**
   * Holds the defaults constructor after the first lookup; if two first calls run at once, each
   * may look it up and store an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<BrandDescriptionModuleEntity>? = null

  public override fun fromJson(reader: JsonReader): BrandDescriptionModuleEntity {
    var content: String? = null
    var brandModuleType: BrandModuleType? = null
    // All bits set means every defaultable parameter is still missing; bit 0 stands for content.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          content = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2, which marks content as supplied even when its JSON
          // value is null.
          mask0 = mask0 and -2
        }
        1 -> brandModuleType = brandModuleTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("brandModuleType", "brandModuleType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: BrandDescriptionModuleEntity
    // A mask of -2 means content was read, so the ordinary constructor is enough.
    if (mask0 == -2) {
      result = BrandDescriptionModuleEntity(content)
    } else {
      // Missing fields: go through the synthetic defaults constructor
      val localConstructor: Constructor<BrandDescriptionModuleEntity> = this.constructorRef ?:
          BrandDescriptionModuleEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to default; for
      // {"brandModuleType":"DESCRIPTION"} mask0 stays -1 and content takes its default of null.
      // The trailing null fills the marker parameter.
      result = localConstructor.newInstance(content, mask0, null)
    }
    return result.apply { this.brandModuleType = brandModuleType ?: this.brandModuleType }
  }

  public override fun toJson(writer: JsonWriter, value: BrandDescriptionModuleEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("brandModuleType")
    brandModuleTypeAdapter.toJson(writer, value.brandModuleType)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(BrandDescriptionModuleEntity)"
}
