/*
 * A plain record of a product's image, name and stock as non-null strings.
 */
package com.velvevex.repository.model.entities.account.order.reorder

data class CancelAndReOrderOrReOrderProduct(val image: String, val name: String, val stock: String)
