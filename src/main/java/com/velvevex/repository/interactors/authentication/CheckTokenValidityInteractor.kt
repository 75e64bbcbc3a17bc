/*
 * Checks a password-reset token with the network source and emits the result once. A successful
 * response whose entity reports the token as invalid keeps its success type but gets a fixed
 * message attached first, so consumers see a success that carries an error message.
 */
package com.velvevex.repository.interactors.authentication

import result.ApiResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.TokenDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.resetpassword.CheckTokenValidityEntity
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.InternalCoroutinesApi

class CheckTokenValidityInteractor :
    BaseInteractor<CheckTokenValidityEntity, CheckTokenValidityInteractor.Params>() {

    lateinit var networkSource: NetworkSource

    @InternalCoroutinesApi
    override suspend fun run(
        collectorAnyThread: FlowCollector<ApiResult<CheckTokenValidityEntity>>,
        request: Params
    ) {
        networkSource
            .checkTokenValidity(TokenDto(request.token))
            .also {
                // Only success results with an invalid token are changed; error results and valid
                // tokens pass through as returned.
                if (it is SuccessResult && !it.data.isTokenValid())
                    it.message = BaseResponseMessage(
                        content = "Şifre sıfırlama linki daha önce kullanılmıştır. " +
                                "Şifremi Sıfırla butonuna basarak tekrardan şifre sıfırlama " +
                                "talebinde bulunabilirsiniz.",
                        header = "Hata",
                        code = "2",
                        url = ""
                    )
            }
            .also {
                // Emission follows the message assignment, so the collector receives the replaced
                // message.
                collectorAnyThread.emit(it)
            }
    }

    data class Params(val token: String): common.Params
}
