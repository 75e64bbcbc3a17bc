/*
 * Defines three states a variant item can take: SELECTABLE, SELECTED or DISABLE, with no behavior
 * attached.
 */
package com.telvonia.v2.pdp.ui.variants.domain.model

enum class VariantItemState {
    SELECTABLE, SELECTED, DISABLE
}
