package com.velvevex.repository.model.entities.listing

import i.l.a.k

/**
 * name is nullable, so a missing or null "name" key still yields an instance.
 */
@k(generateAdapter = true)
data class AdditionalEntity(
    val name: String?
)
