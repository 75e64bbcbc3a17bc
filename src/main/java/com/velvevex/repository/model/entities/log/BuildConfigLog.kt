/*
 * Holds a version name and numeric version code, serialized through Moshi.
 */
package com.velvevex.repository.model.entities.log

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuildConfigLog(
    val versionName: String,
    val versionCode: Int
)
