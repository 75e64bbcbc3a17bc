/*
 * Sends the edited profile to the network source and, on success, copies the submitted fields into
 * the stored session entity. The copy happens only when that session holds a non-empty token and
 * refresh token. The entity is then saved, the coroutine pauses, and the insider helper updates
 * the user profile before the network success is emitted. A success with no logged-in session
 * becomes an ErrorResult wrapping an empty ErrorException. A network error is emitted unchanged.
 */
package com.velvevex.repository.interactors.account.personal

import result.ApiResult
import core.ErrorException
import app.checkout.state.ErrorResult
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.domain.insider.InsiderHelper
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.UserDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.delay
import javax.inject.Inject

class UpdatePersonalInfoInteractor : BaseInteractor<BaseResponseMessage, UpdatePersonalInfoInteractor.Params>() {

    override suspend fun run(flow: FlowCollector<ApiResult<BaseResponseMessage>>, params: Params) {
        val result = networkSource.updatePersonalInfo(params.userDto)
        when (result) {
            is SuccessResult -> {
                // The session is read from the wrapper's current live data value, so tokenEntity
                // is null when nothing is stored yet.
                val tokenEntity = tokenInfoWrapper.tokenLiveData.value as TokenEntity?
                val token = tokenEntity?.token
                val refreshToken = tokenEntity?.refreshToken

                // Copy the updated profile into the stored session of a logged-in user
                if (!token.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                    tokenEntity?.apply {
                        this.dateOfBirth = params.userDto.dateOfBirth
                        this.email = params.userDto.email
                        this.firstName = params.userDto.firstName
                        this.lastName = params.userDto.lastName
                        this.gender = params.userDto.gender
                        this.magazaEmailNtf = params.userDto.magazaEmailNtf
                        this.magazaSMSNtf = params.userDto.magazaSMSNtf
                        this.marketEmailNtf = params.userDto.marketEmailNtf
                        this.marketSMSNtf = params.userDto.marketSMSNtf
                        this.tcNo = params.userDto.tcNo
                        // The dto field is called phone while the entity field is phoneNumber.
                        this.phoneNumber = params.userDto.phone
                    }

                    // The entity cannot be null here, because a non-empty token implies a non-null
                    // entity. Saving comes before the 200 ms pause and the helper call, so the
                    // stored session already carries the new fields when those run.
                    tokenInfoWrapper.saveTokenInfo(tokenEntity!!)
                    delay(200)
                    insiderHelper.updateUserProfile()
                    // The caller sees success only after the save and the profile update have
                    // finished.
                    flow.emit(result)
                } else flow.emit(ErrorResult(ErrorException()))
            }
            is ErrorResult -> flow.emit(result)
        }
    }

    data class Params(val userDto: UserDto) : core.Params

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    @Inject
    lateinit var insiderHelper: InsiderHelper
}
