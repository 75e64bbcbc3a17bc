/*
 * Records whether a review's text is unmeasured, ellipsized or fully shown.
 */
package com.telvonia.v2.pdp.ui.reviews.domain.model

enum class ReviewItemReadMoreState {
    NOT_CALCULATED,
    ELLIPSIZED,
    NOT_ELLIPSIZED
}
