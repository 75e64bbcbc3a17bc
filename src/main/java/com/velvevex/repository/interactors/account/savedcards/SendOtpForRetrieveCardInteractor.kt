/*
 * Requests an OTP for card retrieval by wrapping the phone number in a SendOtpDto and calling the
 * network source. Its success or error is emitted unchanged as the flow's one value.
 */
package com.velvevex.repository.interactors.account.savedcards

import result.ApiResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.SendOtpDto
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject

class SendOtpForRetrieveCardInteractor : BaseInteractor<Any, SendOtpForRetrieveCardInteractor.Params>() {

    override suspend fun run(flow: FlowCollector<ApiResult<Any>>, params: Params) {
        val sendOtpDto = SendOtpDto(params.phoneNumber)
        flow.emit(networkSource.sendOtpForCardRetrieve(sendOtpDto))
    }

    /**
     * The phone number is passed on as given, with no validation or formatting in this class.
     */
    data class Params(val phoneNumber: String) : common.Params

    @Inject
    lateinit var networkSource: NetworkSource
}
