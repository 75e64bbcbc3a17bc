/*
 * Converts CargoEntity to and from a JSON object whose only recognised key is cargoList. Reading
 * walks the object's keys, passes the cargoList value to a list adapter obtained from the Moshi
 * instance, skips every other key, and builds the entity from whatever was found. Writing emits
 * that one key through the same list adapter, so both directions share one element adapter for
 * Cargo.
 */
package com.velvevex.repository.model.entities.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * @see CargoEntity
 */
public class CargoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CargoEntity>() {
    /**
     * Prebuilt name table: selectName returns 0 for cargoList and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cargoList")

    private val nullableListOfCargoAdapter: JsonAdapter<List<Cargo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Cargo::class.java), emptySet(),
        "cargoList")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CargoEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): CargoEntity {
        var cargoList: List<Cargo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated cargoList key overwrites the earlier value. If the key never
                    // appears, the list stays null.
                    cargoList = nullableListOfCargoAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CargoEntity(cargoList)
    }

    public override fun toJson(writer: JsonWriter, value_: CargoEntity?) {
        // A null entity is refused here. Callers that may pass null need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cargoList")
        nullableListOfCargoAdapter.toJson(writer, value_.cargoList)
        writer.endObject()
    }
}
