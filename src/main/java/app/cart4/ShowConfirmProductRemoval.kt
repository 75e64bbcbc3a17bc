/*
 * Cart effect asking to confirm removing a product, noting its favorite status.
 */
package app.cart4

import com.velvevex.repository.model.entities.home.ProductItemEntity

data class ShowConfirmProductRemoval(val productItemEntity: ProductItemEntity, val isProductInFavorites: Boolean) : CartEffect()
