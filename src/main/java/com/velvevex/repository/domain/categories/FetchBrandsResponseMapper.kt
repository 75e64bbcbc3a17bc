/*
 * Turns a remote brands response, which may be null, into the catalog Brands model. Each top-brand
 * entry is copied field by field into a TopBrandItem, and the brand list is passed through.
 */
package com.velvevex.repository.domain.categories

import com.velvevex.repository.data.categories.source.remote.model.BrandsResponse
import app.catalog.Brands
import app.catalog.TopBrandItem

internal object FetchBrandsResponseMapper : (BrandsResponse?) -> Brands {

    override fun invoke(response: BrandsResponse?): Brands {
        // A null response or a null list becomes an empty list, so a missing payload gives an
        // empty Brands and does not fail.
        val topBrands = response?.topBrands ?: emptyList()
        val topBrandItems = topBrands.map { TopBrandItem(it.name, it.value, it.imageUrl, it.deepLink) }
        val brands = response?.brands ?: emptyList()
        return Brands(topBrandItems, brands)
    }
}
