/*
 * Holds a request code, a result code and an optional Intent, converted to JSON through Moshi.
 */
package com.velvevex.repository.model.entities

import android.content.Intent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
