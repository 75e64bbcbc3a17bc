/*
 * As with type here, no val means the string is not kept as a readable property.
 */
package com.velvevex.repository.model.enums

enum class DeepLinkListingType(type: String) {
    CATEGORY(type = "category"),
    SEARCH(type = "search"),
    BRAND(type = "brand"),
    URL(type = "url")
}
