/*
 * Six notification channels: SMS, email and push, each for store and market.
 */
package com.velvevex.repository.model.enums

enum class NotificationPreferenceType {
    MAGAZA_SMS,
    MAGAZA_EMAIL,
    MAGAZA_PUSH_NOTIF,

    MARKET_SMS,
    MARKET_EMAIL,
    MARKET_PUSH_NOTIF
}
