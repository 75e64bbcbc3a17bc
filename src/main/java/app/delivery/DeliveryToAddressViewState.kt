/*
 * Immutable state wrapping a list of LorveRiaItem values; equality compares lists.
 */
package app.delivery

import app.model.address.LorveRiaItem

data class DeliveryToAddressViewState(val lorveRiaItems: List<LorveRiaItem>)
