/*
 * Reads and writes TekrarAl as a JSON object with four required string keys. fromJson collects
 * each key into a nullable local and fails at once if a value is JSON null. After the object
 * closes, it fails again for any key it never saw. toJson writes all four keys in declared order,
 * and one non-null String adapter from the supplied Moshi instance handles every value.
 */
package com.velvevex.repository.model.entities.account.order.orderdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [TekrarAl].
 */
class TekrarAlJsonAdapter(moshi: Moshi): JsonAdapter<TekrarAl>() {
  /**
   * Positions 0 to 3 are the values selectName returns and must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("descriptionText",
      "falseToastMessage", "questionTitleText", "warnBubbleText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "descriptionText")

  /**
   * 30 is the exact length of the result: 21 for the prefix, 8 for the type name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TekrarAl").append(')') }

  override fun fromJson(reader: JsonReader): TekrarAl {
    var descriptionText: String? = null
    var falseToastMessage: String? = null
    var questionTitleText: String? = null
    var warnBubbleText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"descriptionText": null} throws the exception built by Util.unexpectedNull,
      // naming descriptionText and the reader's path, before any later keys are read.
      when (reader.selectName(options)) {
        0 -> descriptionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "descriptionText", "descriptionText", reader)
        1 -> falseToastMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "falseToastMessage", "falseToastMessage", reader)
        2 -> questionTitleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionTitleText", "questionTitleText", reader)
        3 -> warnBubbleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "warnBubbleText", "warnBubbleText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their locals null, so an object without warnBubbleText throws
    // from Util.missingProperty here even if the other three keys were valid.
    return TekrarAl(
        descriptionText = descriptionText ?: throw Util.missingProperty("descriptionText",
            "descriptionText", reader),
        falseToastMessage = falseToastMessage ?: throw Util.missingProperty("falseToastMessage",
            "falseToastMessage", reader),
        questionTitleText = questionTitleText ?: throw Util.missingProperty("questionTitleText",
            "questionTitleText", reader),
        warnBubbleText = warnBubbleText ?: throw Util.missingProperty("warnBubbleText",
            "warnBubbleText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TekrarAl?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descriptionText")
    stringAdapter.toJson(writer, value_.descriptionText)
    writer.name("falseToastMessage")
    stringAdapter.toJson(writer, value_.falseToastMessage)
    writer.name("questionTitleText")
    stringAdapter.toJson(writer, value_.questionTitleText)
    writer.name("warnBubbleText")
    stringAdapter.toJson(writer, value_.warnBubbleText)
    writer.endObject()
  }
}
