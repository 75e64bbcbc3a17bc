/*
 * Wraps an Address with title, location and description texts as a LorveRiaItem.
 */
package app.model.address

import com.velvevex.repository.model.entities.account.address.Address

data class AddressItem(
    val title: String,
    val locationText: String,
    val descriptionText: String,
    val address: Address
) : LorveRiaItem
