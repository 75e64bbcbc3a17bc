/*
 * type is a constructor parameter only, not a property, so it can't be read back.
 */
package com.velvevex.repository.model.enums

enum class DeepLinkCartType(type: String) {
    ADD(type = "add"),
}
