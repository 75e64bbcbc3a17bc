/*
 * Event contexts, each with a lowercase string key such as "checkout".
 */
package com.velvevex.repository.model.enums

enum class RegisterEventType(val type: String) {
    REGISTER("register"),
    PERSONAL_INFORMATION("myaccount"),
    LOGIN("login"),
    HOMEPAGE("homepage"),
    CHECKOUT("checkout")
}
