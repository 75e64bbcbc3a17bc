package app.catalog

import com.velvevex.repository.model.entities.brand.BrandEntity

/**
 * The store's brands: the top brands (with their images and links) and every brand (name and value).
 */
data class Brands(
    val topBrands: List<TopBrandItem>,
    val brands: List<BrandEntity>
)
