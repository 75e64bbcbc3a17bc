package com.velvevex.repository.domain.checkout.delivery.timeslot.model

/** The server's express delivery status; an unknown value is PASSIVE. */
enum class ExpressStatus {
    ACTIVE,
    PASSIVE,
    LIMIT_EXCEEDED,
    TEMPORARY_CLOSED
}
