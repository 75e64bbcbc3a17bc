/*
 * Cancellation and refund item kinds, each with a fixed module id.
 */
package com.velvevex.account.ui.myorders.cancelationandrefund

enum class CancelationAndRefundModelTypes(val moduleId: Int) {
    PRODUCT(1),
    INFO(2),
    SELECT_ALL(3),
    CARGO(4)
}
