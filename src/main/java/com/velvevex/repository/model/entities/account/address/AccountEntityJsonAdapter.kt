/*
 * Converts AccountEntity to and from a JSON object with the keys id, name, subName and imageId.
 * fromJson requires id and name: it rejects an explicit null while reading and an absent key after
 * the loop. It also records in mask0 which of the two keys with defaults appeared. When both
 * appeared it calls the constructor directly; otherwise it uses Kotlin's defaults constructor,
 * found by reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.velvevex.repository.model.entities.account.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AccountEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "subName",
        "imageId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subName"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "imageId"
    )

    @Volatile
    private var constructorRef: Constructor<AccountEntity>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(AccountEntity)") }

    override fun fromJson(reader: JsonReader): AccountEntity {
        var id: Int? = null
        var name: String? = null
        var subName: String? = null
        var imageId: Int? = null

        // Bits still set mark parameters that keep their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required key fails at once with unexpectedNull, while an
                // absent key is caught after the loop with missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                // Only subName and imageId have defaults, so only they clear bits, 0x4 and 0x8 for
                // the third and fourth parameters; the bit is cleared even when the value is JSON
                // null.
                2 -> {
                    subName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    imageId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 0x4 and 0x8 cleared, meaning both optional keys appeared. For
        // {"id":1,"name":"a"}, mask0 stays -1 and the reflective branch runs with both bits set,
        // so subName and imageId take their defaults.
        if (mask0 == -13) {
            return AccountEntity(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subName = subName,
                imageId = imageId
            )
        } else {
            // The constructor is looked up once and cached; its signature is the four properties
            // followed by the Int mask and the DefaultConstructorMarker that Kotlin appends.
            val localConstructor: Constructor<AccountEntity> = this.constructorRef ?: run {
                val constructor = AccountEntity::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                constructor
            }
            // id and name are checked here too because the reflective branch passes them as
            // ordinary arguments; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                subName, imageId, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AccountEntity?) {
        // A null entity is rejected; wrapping the adapter with nullSafe() is needed to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subName")
        nullableStringAdapter.toJson(writer, value.subName)
        writer.name("imageId")
        nullableIntAdapter.toJson(writer, value.imageId)
        writer.endObject()
    }
}
