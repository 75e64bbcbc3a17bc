package com.velvevex.repository.domain.categories

import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import brand.BrandsResult
import brand.TopBrandItem

/**
 * A null response or missing list yields an empty list, so callers never receive null lists.
 */
internal object FetchBrandsResponseMapper : (BrandsResponse?) -> BrandsResult {

    override fun invoke(response: BrandsResponse?): BrandsResult {
        val topBrands = response?.topBrands ?: emptyList()
        val topBrandItems = topBrands.map { TopBrandItem(it.name, it.value, it.imageUrl) }
        val brands = response?.brands ?: emptyList()
        return BrandsResult(topBrandItems, brands)
    }
}
