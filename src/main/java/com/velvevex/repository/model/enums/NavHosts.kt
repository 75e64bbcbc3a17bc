/*
 * Five navigation hosts as plain constants with no attached values.
 */
package com.velvevex.repository.model.enums

enum class NavHosts {
    HOME,
    CATEGORIES,
    CAMPAIGN,
    ACCOUNT,
    CART
}
