/*
 * Three carriers, each holding a lowercase string identifier, such as "ups".
 */
package com.velvevex.repository.model.enums

enum class ShippingCompanies(val type:String) {
    ARAS("aras"),
    PTT("ptt"),
    UPS("ups")
}
