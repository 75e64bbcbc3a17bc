/*
 * Looks up credit card details from the card data in the request and emits exactly one ApiResult
 * per run, passed straight through from the network source.
 */
package com.velvevex.repository.hybrisinteractors.order.checkout

import result.ApiResult
import common.Params
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.hybrisdto.CardInfoDto
import com.velvevex.repository.model.hybrisentities.CreditCardInfo
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class GetCreditCardInfo : BaseInteractor<CreditCardInfo?, GetCreditCardInfo.CreditCardInfoRequest>() {

    /**
     * Run fails if it is called before injection fills this lateinit field.
     */
    @Inject
    internal lateinit var networkSource: NetworkSource

    override suspend fun run(flow: FlowCollector<ApiResult<CreditCardInfo?>>, param: CreditCardInfoRequest) {
        flow.emit(networkSource.getCardInfo(param.cardInfo))
    }

    class CreditCardInfoRequest(
        val cardInfo: CardInfoDto
    ) : Params
}
