package com.velvevex.repository.domain.insider

import com.velvevex.repository.data.insider.repository.InsiderRepository
import com.velvevex.repository.data.retryOn
import com.useinsider.insider.InsiderProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import mapper.InsiderSmartRecommendationMapper
import app.checkout.state.Success
import insider.StoreHolder

class InsiderZalreTroUseCase(
    private val repository: InsiderRepository,
    private val mapper: InsiderSmartRecommendationMapper,
    private val getZalreTroLocaleUseCase: StoreHolder
) {
    fun fetchZalreTro(unitSize: Int): Flow<*> {
        val locale = getZalreTroLocaleUseCase.store.localeCode().orEmpty()
        // Only a leading "market-" or "magaza-" is stripped. For example, "magaza-en" gives
        // "tr_TR:en". A null locale code gives "tr_TR:".
        val language = "tr_TR:${locale.replace(Regex("^(market|magaza)-"),"")}"

        // catch sits after retryOn, so failures from the repository flow and mapping both end in
        // the fallback value instead of an exception.
        val zalreTroResponse = repository
            .fetchZalreTro(unitSize = unitSize, language = language)
            .retryOn(mapper::mapFromResponse)
            // Fall back to an empty result on error
            .catch { emit(Success("", null)) }

        return zalreTroResponse
    }

    /**
     * Builds language by the same rule as fetchZalreTro.
     */
    fun fetchZalreTroWithProduct(
        unitSize: Int, insiderProduct: InsiderProduct,
    ): Flow<*> {
        val locale = getZalreTroLocaleUseCase.store.localeCode().orEmpty()
        val language = "tr_TR:${locale.replace(Regex("^(market|magaza)-"),"")}"

        val zalreTroResponse = repository
            .fetchZalreTroByProduct(
                product = insiderProduct,
                unitSize = unitSize,
                language = language
            )
            .retryOn(mapper::mapFromResponse)
            // Fall back to an empty result on error
            .catch { emit(Success("", null)) }

        return zalreTroResponse
    }
}
