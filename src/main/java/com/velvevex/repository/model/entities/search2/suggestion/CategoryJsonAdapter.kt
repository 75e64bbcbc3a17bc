/*
 * Reads and writes Category JSON, where id, name and topCategory are all required non-null
 * strings, with topCategory stored under the key tCat. fromJson matches keys by index, skips
 * unknown ones and fills three locals through one shared String adapter. A JSON null throws as
 * soon as it is read, and a missing key throws when the entity is built. With no defaults, no mask
 * or reflected constructor is needed, so the entity is created directly. toJson writes id, name
 * and tCat in that order.
 */
package com.velvevex.repository.model.entities.search2.suggestion

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {

    /**
     * Index order matters: selectName returns 0, 1 and 2 for id, name and tCat, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tCat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var topCategory: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> topCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topCategory", "tCat",
                    reader)
            }
        }
        reader.endObject()
        return Category(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            topCategory = topCategory ?: throw Util.missingProperty("topCategory", "tCat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, category: Category?) {
        if (category == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, category.id)
        writer.name("name")
        stringAdapter.toJson(writer, category.name)
        writer.name("tCat")
        stringAdapter.toJson(writer, category.topCategory)
        writer.endObject()
    }

}
