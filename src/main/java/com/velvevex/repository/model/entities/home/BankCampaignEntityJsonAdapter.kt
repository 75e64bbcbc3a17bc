/*
 * Converts BankCampaignEntity to and from JSON, mapping the key img to imgUrl and text to text.
 * Reading walks the object once, matches each name against a fixed option list, stores matches in
 * locals and skips unknown keys, then checks that both fields were found before building the
 * entity. Writing emits both keys in a fixed order through one shared String adapter.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

 class BankCampaignEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BankCampaignEntity?>() {
  /**
   * Option indexes follow this order, img as 0 and text as 1, which the when branches below rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("img", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BankCampaignEntity").append(')') }

  override fun fromJson(reader: JsonReader): BankCampaignEntity {
    var imgUrl: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
            "img", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, while an explicit JSON null already
    // threw unexpectedNull above.
    return BankCampaignEntity(
        imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "img", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BankCampaignEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("img")
    stringAdapter.toJson(writer, value.imgUrl)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
