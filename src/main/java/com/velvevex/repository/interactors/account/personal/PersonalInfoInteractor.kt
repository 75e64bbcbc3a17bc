/*
 * Reads or updates the signed-in user's personal information, chosen by the constructor's type,
 * and keeps the locally stored token entity in step with it. On success both paths copy profile
 * fields into the entity held by the token wrapper, save it, pause briefly, refresh the Insider
 * user profile and then emit. The read path copies from the server's returned entity and emits the
 * stored entity; the update path copies from the request's DTO and emits the server response.
 * Failures are emitted unchanged, and any other result emits nothing.
 */
package com.velvevex.repository.interactors.account.personal

import app.account.PersonalInfoAction
import app.account.UserParams
import app.checkout.state.BadRequest
import app.checkout.state.ErrorResult
import app.checkout.state.Failure
import app.checkout.state.Request
import result.ApiResult
import result.SuccessResult
import app.checkout.state.Success
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import insider.InsiderUserManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * A type equal to GET_PERSONAL_INFO (0) selects the read path; every other value selects the
 * update path.
 */
class PersonalInfoInteractor(private val type: Int) : BaseInteractor<TokenEntity, Request>() {

    @Inject
    lateinit var networkSource: NetworkSource

    @Inject
    lateinit var tokenInfoWrapper: TokenInfoWrapper

    @Inject
    lateinit var insiderHelper: InsiderUserManager

    override suspend fun run(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: Request
    ) {
        when (type) {
            // The request must match the chosen path, PersonalInfoAction for reads and UserParams
            // for updates, or the cast throws.
            GET_PERSONAL_INFO -> getPersonalInfo(flowCollector, request as PersonalInfoAction)
            else -> updatePersonalInfo(flowCollector, request as UserParams)
        }
    }

    private suspend fun getPersonalInfo(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: PersonalInfoAction
    ) {
        val response = networkSource.fetchPersonalInfo(request.personalInfoDto)

        if (response is Success) {
            val tokenResponse = response.data as TokenEntity
            val tokenEntity = tokenInfoWrapper.tokenLiveData.value
            // The entity is changed in place, so the wrapper's live data holds the new fields even
            // before saveTokenInfo runs.
            if (tokenEntity != null) {
                with(tokenEntity) {
                    dateOfBirth = tokenResponse.dateOfBirth
                    email = tokenResponse.email
                    firstName = tokenResponse.firstName
                    lastName = tokenResponse.lastName
                    gender = tokenResponse.gender
                    magazaEmailNtf = tokenResponse.magazaEmailNtf
                    magazaSMSNtf = tokenResponse.magazaSMSNtf
                    marketEmailNtf = tokenResponse.marketEmailNtf
                    marketSMSNtf = tokenResponse.marketSMSNtf
                    tcNo = tokenResponse.tcNo
                    phoneNumber = tokenResponse.phoneNumber
                    // isPhoneValidated is set only here from the server; the update path leaves it
                    // unchanged.
                    isPhoneValidated = tokenResponse.isPhoneValidated
                }
            }
            tokenInfoWrapper.saveTokenInfo(tokenEntity!!)
            delay(250)
            insiderHelper.updateUserProfile()
            // Emits the live data's current value after the save, not the server response.
            flowCollector.emit(SuccessResult(tokenInfoWrapper.tokenLiveData.value!!))
        } else if (response is Failure) {
            flowCollector.emit(response)
        }
    }

    private suspend fun updatePersonalInfo(
        flowCollector: FlowCollector<ApiResult<TokenEntity>>,
        request: UserParams
    ) {
        val response = networkSource.updatePersonalInfo(request.userDto)

        if (response is Success) {
            // Fields are copied from what was sent, not from the server's reply.
            val userDto = request.userDto
            val tokenEntity = tokenInfoWrapper.tokenLiveData.value
            with(tokenEntity) {
                // Without a stored session the update is reported as a bad request
                if (this?.token.isNullOrEmpty() || this?.refreshToken.isNullOrEmpty()) {
                    // This check runs after the server has already accepted the update, so in that
                    // case nothing is saved locally.
                    flowCollector.emit(ErrorResult(BadRequest()))
                    return
                }
                this?.dateOfBirth = userDto.dateOfBirth
                this?.email = userDto.email
                this?.firstName = userDto.firstName
                this?.lastName = userDto.lastName
                this?.gender = userDto.gender
                this?.magazaEmailNtf = userDto.magazaEmailNtf
                this?.magazaSMSNtf = userDto.magazaSMSNtf
                this?.marketEmailNtf = userDto.marketEmailNtf
                this?.marketSMSNtf = userDto.marketSMSNtf
                this?.tcNo = userDto.tcNo
                // The DTO's phone field maps to the entity's phoneNumber.
                this?.phoneNumber = userDto.phone
            }
            tokenInfoWrapper.saveTokenInfo(tokenEntity!!)
            delay(200)
            insiderHelper.updateUserProfile()
            flowCollector.emit(response)
        } else if (response is Failure) {
            flowCollector.emit(response)
        }
    }

    companion object {
        const val GET_PERSONAL_INFO = 0
    }

}
