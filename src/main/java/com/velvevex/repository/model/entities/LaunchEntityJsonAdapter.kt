/*
 * Converts LaunchEntity objects to and from JSON with Moshi, mapping the keys wsstamp and westamp
 * onto launchStartTime and launchEndTime. fromJson reads keys in any order into locals and records
 * in a bit mask which keys appeared. It then builds the entity through the Kotlin default-argument
 * constructor, so any absent key falls back to its default. toJson always writes all seven keys in
 * a fixed order. Adapters for nested values come from the Moshi instance once, when the adapter is
 * constructed.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LaunchEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchEntity>() {

  /**
   * Key order fixes the indexes selectName returns, which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "wsstamp", "westamp",
      "location", "rocket", "missions")

  /**
   * Shared by id, wsstamp and westamp, all read and written as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val locationEntityAdapter: JsonAdapter<LocationEntity> =
      moshi.adapter(LocationEntity::class.java, emptySet(), "location")

  private val rocketEntityAdapter: JsonAdapter<RocketEntity> =
      moshi.adapter(RocketEntity::class.java, emptySet(), "rocket")

  private val listOfMissionEntityAdapter: JsonAdapter<List<MissionEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MissionEntity::class.java),
      emptySet(), "missions")

  /**
   * Cached after the first fromJson; concurrent first calls may each look it up and store an equal
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LaunchEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LaunchEntity)"

  override fun fromJson(reader: JsonReader): LaunchEntity {
    var id = 0L
    var name: String? = null
    var launchStartTime = 0L
    var launchEndTime = 0L
    var location: LocationEntity? = null
    var rocket: RocketEntity? = null
    var missions: List<MissionEntity>? = null
    // All bits start set and each key read clears its bit; reading only id and name leaves
    // 0xfffffffc, so the other five parameters take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default, and a repeated
          // key overwrites the earlier value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The error names both the property and its JSON key, because the two differ here.
          launchStartTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "launchStartTime", "wsstamp", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          launchEndTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("launchEndTime",
              "westamp", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          location = locationEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
              "location", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rocket = rocketEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rocket",
              "rocket", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          missions = listOfMissionEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "missions", "missions", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The trailing Int and DefaultConstructorMarker parameters select the constructor that applies
    // defaults according to the mask bits.
    val localConstructor: Constructor<LaunchEntity> = constructorRef ?:
        LaunchEntity::class.java.getDeclaredConstructor(
        Long::class.javaPrimitiveType,
        String::class.java,
        Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType,
        LocationEntity::class.java,
        RocketEntity::class.java,
        List::class.java,
        Integer.TYPE,
        DefaultConstructorMarker::class.java).also { constructorRef = it }
    // mask0 goes in the Int slot; name and the object fields may still be null here when their
    // keys were absent, and the defaults replace them.
    return localConstructor.newInstance(
        id,
        name,
        launchStartTime,
        launchEndTime,
        location,
        rocket,
        missions,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LaunchEntity?) {
    // Null values are rejected here; nullable output needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("wsstamp")
    longAdapter.toJson(writer, value.launchStartTime)
    writer.name("westamp")
    longAdapter.toJson(writer, value.launchEndTime)
    writer.name("location")
    locationEntityAdapter.toJson(writer, value.location)
    writer.name("rocket")
    rocketEntityAdapter.toJson(writer, value.rocket)
    writer.name("missions")
    listOfMissionEntityAdapter.toJson(writer, value.missions)
    writer.endObject()
  }
}
