/*
 * Converts ChannelAndCategoriesEntity to and from JSON objects, handing each list to an
 * element-typed list adapter that is obtained from the Moshi instance at construction. Reading
 * walks the object's keys, matches each by index against options, fills two local nullable lists
 * and builds the entity once the object closes. Writing emits both keys in a fixed order. Because
 * both lists are nullable, a missing key leaves that field null instead of failing.
 */
package com.velvevex.repository.model.entities.account.help.contactform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ChannelAndCategoriesEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelAndCategoriesEntity>() {
  /**
   * The position of each key here must match the when branches in fromJson: 0 is ohChannels, 1 is
   * ohTicketCategories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ohChannels",
      "ohTicketCategories")

  private val nullableListOfContactChannelAdapter: JsonAdapter<List<ContactChannel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactChannel::class.java),
      emptySet(), "ohChannels")

  private val nullableListOfContactTicketCategoryAdapter:
      JsonAdapter<List<ContactTicketCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContactTicketCategory::class.java),
      emptySet(), "contactTicketCategories")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChannelAndCategoriesEntity").append(')') }

  override fun fromJson(reader: JsonReader): ChannelAndCategoriesEntity {
    var ohChannels: List<ContactChannel>? = null
    var contactTicketCategories: List<ContactTicketCategory>? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ohChannels = nullableListOfContactChannelAdapter.fromJson(reader)
        1 -> contactTicketCategories = nullableListOfContactTicketCategoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested arrays or objects, so unknown keys of any shape are
          // passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChannelAndCategoriesEntity(
        ohChannels = ohChannels,
        contactTicketCategories = contactTicketCategories
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelAndCategoriesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ohChannels")
    nullableListOfContactChannelAdapter.toJson(writer, value_.ohChannels)
    writer.name("ohTicketCategories")
    nullableListOfContactTicketCategoryAdapter.toJson(writer, value_.contactTicketCategories)
    writer.endObject()
  }
}
