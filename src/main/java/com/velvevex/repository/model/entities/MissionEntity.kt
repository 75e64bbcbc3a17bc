/*
 * Mission data whose fields all have defaults, so JSON may omit any key.
 */
package com.velvevex.repository.model.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionEntity(
    val id: Long = 0,
    val name: String = "Default name",
    val description: String = "",
    val typeName: String = ""
)
