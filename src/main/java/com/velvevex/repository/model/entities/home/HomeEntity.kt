/*
 * Empty JSON model with no properties, read and written as {}.
 */
package com.velvevex.repository.model.entities.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeEntity
