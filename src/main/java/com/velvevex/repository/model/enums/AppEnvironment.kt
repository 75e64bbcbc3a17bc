/*
 * Three environment constants, told apart only by name and ordinal.
 */
package com.velvevex.repository.model.enums

enum class AppEnvironment {
    UAT, DEVELOPMENT, LIVE
}
