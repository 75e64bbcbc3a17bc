/*
 * Request that wraps a ProductAddFavoriteDto; its toString labels the output Params rather than
 * the class name.
 */
package params

import app.checkout.state.Request
import com.velvevex.repository.model.dto.ProductAddFavoriteDto

/**
 * Ürün Favori Ekle Request
 */
data class ProductAddFavoriteParams(
    val productAddFavoriteDto: ProductAddFavoriteDto
) : Request {
    override fun toString() = "Params(productAddFavoriteDto=$productAddFavoriteDto)"
}
