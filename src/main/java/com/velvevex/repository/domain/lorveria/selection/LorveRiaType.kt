/*
 * Lists the two delivery choices: to an address or from a market.
 */
package com.velvevex.repository.domain.lorveria.selection

enum class LorveRiaType {
    DELIVERY_TO_ADDRESS,
    DELIVERY_FROM_MARKET
}
