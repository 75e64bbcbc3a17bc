/*
 * Fetches a store's contact channels and categories from the network source and passes the result
 * on through the interactor's flow collector.
 */
package com.velvevex.repository.interactors.account.help.contactform

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.StoreIdDto
import com.velvevex.repository.model.entities.account.help.contactform.ChannelAndCategoriesEntity
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetChannelAndCategoriesInteractor : BaseInteractor<ChannelAndCategoriesEntity?, GetChannelAndCategoriesInteractor.StoreIdParams>() {
    /**
     * Must be injected before run is called; reading an unset lateinit property throws.
     */
    @Inject
    lateinit var networkSource: NetworkSource
    override suspend fun run(
        collector: FlowCollector<ApiResult<ChannelAndCategoriesEntity?>>,
        params: StoreIdParams
    ) {
        // Emits once per run, passing the network result on unchanged.
        collector.emit(networkSource.getChannelAndCategories(params.storeIdDto))
    }

    class StoreIdParams(val storeIdDto: StoreIdDto) : Params
}
