/*
 * A rocket record read from JSON. Every property has a default for an absent key, and familyName
 * maps to the "familyname" key.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RocketEntity(

    val id :Long = 0,

    val name:String = "Default name",

    @field:Json(name = "familyname")
    val familyName : String = "Default name",

    val imageSizes : IntArray = IntArray(0),
    val imageURL : String =""
)
