/*
 * Outcomes of a secure payment: one success state and three failure kinds.
 */
package com.velvevex.repository.model.enums

enum class SecurePaymentResult {
    SUCCESS,
    FAILURE,
    NULL_FAILURE,
    WEBVIEW_FAILURE,
}
