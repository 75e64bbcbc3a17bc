/*
 * Deletes a saved card by wrapping the given card token in a DeleteCreditCardDto. It emits
 * whatever result the network source returns, success or error, as the flow's one value. The
 * payload is typed Any, so callers read nothing from a success.
 */
package com.velvevex.repository.interactors.account.savedcards

import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.DeleteCreditCardDto
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class DeleteCreditCardInteractor : BaseInteractor<Any, DeleteCreditCardInteractor.Params>() {

    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, params: Params) {
        val deleteCreditCardDto = DeleteCreditCardDto(params.cardToken)
        flow.emit(networkSource.deleteCreditCard(deleteCreditCardDto))
    }

    data class Params(val cardToken: String) : common.Params

    @Inject
    lateinit var networkSource: NetworkSource
}
