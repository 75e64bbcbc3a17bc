/*
 * Converts RocketEntity to and from a JSON object with five keys. fromJson reads the matched
 * values and clears one bit of mask0 for each. It then passes the values and the mask to
 * RocketEntity's default-argument constructor, which applies the declared defaults wherever a bit
 * is still set. That constructor is found once by reflection and kept in constructorRef. toJson
 * always writes all five keys in a fixed order.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "IGNORABLE_CAST", "UncheckedCast", "PublicApiImplicitType",
    "RemoveExplicitSuperQualifier"
)
class RocketEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RocketEntity>() {

    // Cached synthetic constructor that applies the data class defaults for absent properties.
    @Volatile
    var constructorRef: Constructor<RocketEntity>? = null

    /**
     * Each index 0 to 4 is both a branch in fromJson and a bit position in mask0. The order here
     * must stay aligned with the constructor's parameter order.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "familyname", "imageSizes", "imageURL")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter<IntArray>(IntArray::class.java, emptySet(), "imageSizes")

    override fun toString(): String = "GeneratedJsonAdapter(RocketEntity)"

    override fun fromJson(reader: JsonReader): RocketEntity {
        // The 0L here does not decide the result. The constructor applies the default whenever bit
        // 0 is still set.
        var id: Long = 0L
        var name: String? = null
        var familyName: String? = null
        var imageSizes: IntArray? = null
        var imageURL: String? = null
        // Each cleared bit marks a property that was read and must not take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than falling back to the default. Only a
                    // missing key gets the default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name",
                        reader
                    )
                    // Worked example: with only "id" and "name" present, mask0 is -1 and ~1 and
                    // ~2, which is -4. familyName, imageSizes and imageURL therefore take their
                    // defaults.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    familyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "familyName", "familyname",
                        reader
                    )
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    imageSizes = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageSizes", "imageSizes",
                        reader
                    )
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageURL", "imageURL",
                        reader
                    )
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first call looks the constructor up by its exact signature: the five property types,
        // then the Int mask and the marker type. Later calls reuse the stored reference.
        val localConstructor: Constructor<RocketEntity> = this.constructorRef
            ?: RocketEntity::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                IntArray::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. Nulls passed for unread properties are
        // replaced by defaults, because their mask bits are still set.
        return localConstructor.newInstance(id, name, familyName, imageSizes, imageURL, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RocketEntity?) {
        // A null value throws. Callers must wrap the adapter with nullSafe() to write a null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // familyName is written under "familyname", the same key fromJson matches at index 2, so
        // output can be read back. Every property is written even when it equals its default.
        writer.name("familyname")
        stringAdapter.toJson(writer, value.familyName)
        writer.name("imageSizes")
        intArrayAdapter.toJson(writer, value.imageSizes)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.endObject()
    }
}
