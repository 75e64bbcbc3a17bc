/*
 * Pairs a product id, which may be null, with whether it is liked.
 */
package com.velvevex.repository.model.dto

data class LikedStatusDto(
    val productId: String?,
    val isLiked: Boolean,
)
