/*
 * Converts WidgetViewProperties to and from JSON by matching keys against a fixed name table and
 * handing each value to a Moshi adapter for Double, Boolean or String. Reading collects values
 * into locals and records in a bit mask which defaulted fields were supplied. When all six were
 * seen, the public constructor is called; otherwise a cached reflective constructor receives the
 * mask so Kotlin applies the defaults for the missing ones. Writing emits all ten fields in one
 * fixed order.
 */
package com.velvevex.repository.data.homeV2.source.remote.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WidgetViewPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetViewProperties>() {

    /**
     * The order of these names fixes the index selectName returns, so this list and the when
     * branches in fromJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cornerRadius",
        "imageAspectRatio",
        "itemSpace",
        "visibleItemCount",
        "showDivider",
        "topPadding",
        "bottomPadding",
        "leftPadding",
        "rightPadding",
        "backgroundColor"
    )

    /**
     * One nullable Double adapter serves all eight Double fields; the last argument only labels
     * lookup errors.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "cornerRadius"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "showDivider"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "backgroundColor"
    )

    @Volatile
    private var cachedConstructor: Constructor<WidgetViewProperties>? = null

    override fun fromJson(reader: JsonReader): WidgetViewProperties {
        var cornerRadius: Double? = null
        var imageAspectRatio: Double? = null
        var itemSpace: Double? = null
        var visibleItemCount: Double? = null
        var showDivider = false
        var topPadding: Double? = null
        var bottomPadding: Double? = null
        var leftPadding: Double? = null
        var rightPadding: Double? = null
        var backgroundColor = "#FFFFFF"

        // Every bit starts set; bits 4 to 9 match the positions of showDivider through
        // backgroundColor, and clearing one marks that field as read from JSON so its default is
        // not used.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The four fields without defaults accept JSON null and stay null when their key
                // is missing, so they need no mask bit.
                0 -> cornerRadius = doubleAdapter.fromJson(reader)

                1 -> imageAspectRatio = doubleAdapter.fromJson(reader)

                2 -> itemSpace = doubleAdapter.fromJson(reader)

                3 -> visibleItemCount = doubleAdapter.fromJson(reader)

                4 -> {
                    // A JSON null for a field of non-null type fails here instead of silently
                    // taking the default.
                    showDivider = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showDivider", "showDivider", reader)

                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    topPadding = doubleAdapter.fromJson(reader)

                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    bottomPadding = doubleAdapter.fromJson(reader)

                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    leftPadding = doubleAdapter.fromJson(reader)

                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    rightPadding = doubleAdapter.fromJson(reader)

                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "backgroundColor",
                            "backgroundColor",
                            reader
                        )

                    mask = mask and 0x00000200.inv()
                }

                -1 -> {
                    // Keys outside the table are skipped together with their values, so unknown
                    // fields in the payload do not break parsing.
                    reader.skipName()

                    reader.skipValue()
                }

                else -> {}
            }
        }

        reader.endObject()

        // -1009 is -1 with bits 4 to 9 (0x3F0, which is 1008) cleared, meaning all six defaulted
        // keys were present, so the plain constructor can take every value directly.
        if (mask == -1009) {
            return WidgetViewProperties(
                cornerRadius,
                imageAspectRatio,
                itemSpace,
                visibleItemCount,
                showDivider,
                topPadding,
                bottomPadding,
                leftPadding,
                rightPadding,
                backgroundColor!!
            )
        }

        // Example: JSON with only cornerRadius and showDivider clears bit 4 alone, leaving mask
        // -17; bits 5 to 9 stay set, and the constructor below uses the null paddings and
        // "#FFFFFF".
        var constructor = cachedConstructor

        if (constructor == null) {
            // The parameter list mirrors the data class order, followed by the Int mask and the
            // marker type; it must stay in step with the class's constructor or the lookup throws
            // NoSuchMethodException.
            constructor = WidgetViewProperties::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Boolean::class.javaPrimitiveType,

                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,

                String::class.java,
                Int::class.javaPrimitiveType,

                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            cachedConstructor = constructor
        }

        // The trailing null fills the marker parameter, which carries no value.
        return constructor.newInstance(
            cornerRadius,
            imageAspectRatio,
            itemSpace,
            visibleItemCount,
            showDivider,

            topPadding,
            bottomPadding,
            leftPadding,
            rightPadding,

            backgroundColor,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WidgetViewProperties?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Each of the ten fields is passed to its adapter in the same key order fromJson reads,
        // null Doubles included.
        writer.beginObject()

        writer.name("cornerRadius")
        doubleAdapter.toJson(writer, value.cornerRadius)

        writer.name("imageAspectRatio")
        doubleAdapter.toJson(writer, value.imageAspectRatio)

        writer.name("itemSpace")
        doubleAdapter.toJson(writer, value.itemSpace)

        writer.name("visibleItemCount")
        doubleAdapter.toJson(writer, value.visibleItemCount)

        writer.name("showDivider")
        booleanAdapter.toJson(writer, value.showDivider)

        writer.name("topPadding")
        doubleAdapter.toJson(writer, value.topPadding)

        writer.name("bottomPadding")
        doubleAdapter.toJson(writer, value.bottomPadding)

        writer.name("leftPadding")
        doubleAdapter.toJson(writer, value.leftPadding)

        writer.name("rightPadding")
        doubleAdapter.toJson(writer, value.rightPadding)

        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)

        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(WidgetViewProperties)"
    }
}
