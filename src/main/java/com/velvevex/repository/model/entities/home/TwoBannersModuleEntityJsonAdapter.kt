package com.velvevex.repository.model.entities.home

import i.l.a.j
import i.l.a.q
import i.l.a.s
import i.l.a.v.c
import java.io.IOException

class TwoBannersModuleEntityJsonAdapter(moshi: s) : j<TwoBannersModuleEntity>() {

    val options: com.squareup.moshi.JsonReader.a = com.squareup.moshi.JsonReader.a.a("tpDt", "mdName")
    val twoBannersEntityAdapter: j<TwoBannersEntity> = moshi.a(TwoBannersEntity::class.java, emptySet(), "typeData")
    /**
     * mdName may be null, so unlike typeData it has no null check and is optional.
     */
    val nullableStringAdapter: j<String?> = moshi.a(String::class.java, emptySet(), "mdName")

    override fun toString(): String = "GeneratedJsonAdapter(" + "TwoBannersModuleEntity" + ')'

    @Throws(IOException::class)
    override fun fromJson(reader: com.squareup.moshi.JsonReader): TwoBannersModuleEntity {
        reader.b()
        var typeData: TwoBannersEntity? = null
        var mdName: String? = null
        // This flag separates an absent "mdName" key from one that is present with null. Only the
        // second replaces the inherited value.
        var mdNameSet = false
        while (reader.r()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.B()
                    reader.C()
                }
                0 -> {
                    typeData = twoBannersEntityAdapter.fromJson(reader)
                    if (typeData == null) {
                        throw c.b("typeData", "tpDt", reader)
                    }
                }
                1 -> {
                    mdName = nullableStringAdapter.fromJson(reader)
                    mdNameSet = true
                }
            }
        }
        reader.q()
        // Only "tpDt" is required, so a missing one throws even if "mdName" was read.
        if (typeData == null) {
            throw c.a("typeData", "tpDt", reader)
        }
        return TwoBannersModuleEntity(typeData).also {
            // With "mdName" absent, the new object's initial mdName stays. With "mdName": null, it
            // becomes null.
            it.mdName = if (mdNameSet) mdName else it.mdName
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: q, value: TwoBannersModuleEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.b("tpDt")
        twoBannersEntityAdapter.toJson(writer, value.typeData)
        writer.b("mdName")
        nullableStringAdapter.toJson(writer, value.mdName)
        writer.r()
    }
}
