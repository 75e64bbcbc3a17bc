/*
 * Lists nine account menu entries as plain constants, ordered by declaration.
 */
package com.velvevex.repository.model.enums

enum class AccountMenu {
    DELIVERY_AREA_MARKET,
    PERSONAL_INFORMATION,
    ADDRESS_INFORMATION,
    SAVED_CREDIT_CARDS,
    FAVORITE_LIST,
    COUPONS,
    CHANGE_PASSWORD,
    NOTIFICATION_PREFERENCES,
    HELP
}
