/*
 * Mobile service platforms with a label; fromString returns the entry whose label matches exactly,
 * or null.
 */
package com.velvevex.repository.model.enums

enum class PlatformType(val type: String) {
    HMS("Huawei"),
    GMS("Android");

    companion object {
        private val map = PlatformType.values().associateBy(PlatformType::type)
        fun fromString(type: String) = map[type]
    }
}
