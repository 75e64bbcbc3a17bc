/*
 * Holds three required strings, iv, key and salt, as one value.
 */
package com.velvevex.repository.model.entities

data class OzdDbKeyEntity(
    val iv: String,
    val key: String,
    val salt: String
)
