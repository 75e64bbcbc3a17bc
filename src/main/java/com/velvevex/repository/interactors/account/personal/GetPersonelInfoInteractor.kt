/*
 * Sends edited personal info over the network and, on success, copies the returned fields onto the
 * cached token entity, saves it, calls insiderHelper.updateUserProfile after a short pause, and
 * emits the cached token as the success value. An ErrorResult is emitted unchanged. The three
 * lateinit dependencies must be set before run is called.
 */
package com.velvevex.repository.interactors.account.personal

import result.ApiResult
import app.checkout.state.ErrorResult
import common.Params
import result.SuccessResult
import kotlinx.coroutines.flow.FlowCollector
import com.velvevex.repository.domain.insider.InsiderHelper
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.model.dto.PersonalInfoDto
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.sources.NetworkSource
import kotlinx.coroutines.delay

class GetPersonelInfoInteractor : BaseInteractor<TokenEntity, GetPersonelInfoInteractor.PersonalInfoParams>() {

    lateinit var networkSource: NetworkSource
    lateinit var tokenInfoWrapper: TokenInfoWrapper
    lateinit var insiderHelper: InsiderHelper


    override suspend fun run(
        flow: FlowCollector<ApiResult<TokenEntity>>,
        params: PersonalInfoParams
    ) {
        val result = networkSource.getPersonalInfo(
            params.personalInfoDto)

        // İşlem başarısız ise sonucu usecase döndürüyoruz.
        if (result !is SuccessResult) {
            // A result that is neither SuccessResult nor ErrorResult emits nothing, so the
            // collector gets no value for that run.
            if (result is ErrorResult) {
                flow.emit(result)
            }

            return
        }


        // Eğer işlemimiz başarılı ise gelen güncel bilgileri token info ile merge ediyoruz.
        // Gerekli bilgileri mergeledikten sonra güncel token bilgilerini kaydediyoruz.
        val mergedTokenEntity = tokenInfoWrapper.tokenLiveData.value?.apply {
            // These writes change the entity held by tokenLiveData itself, before saveTokenInfo
            // runs. The !! after the block throws if no token is cached.
            dateOfBirth = result.data.dateOfBirth
            email = result.data.email
            firstName = result.data.firstName
            lastName = result.data.lastName
            gender = result.data.gender
            tcNo = result.data.tcNo
            phoneNumber = result.data.phoneNumber
            magazaEmailNtf = result.data.magazaEmailNtf
            magazaSMSNtf = result.data.magazaSMSNtf
            marketEmailNtf = result.data.marketEmailNtf
            marketSMSNtf = result.data.marketSMSNtf
            isPhoneValidated = result.data.isPhoneValidated
        }!!
       tokenInfoWrapper.saveTokenInfo(mergedTokenEntity)

        // Suspends for 250 ms between saving and the profile update. Cancelling during this wait
        // skips both the update and the final emit.
        delay(250)
        insiderHelper.updateUserProfile()


        //Başarılı ise güncel veri dönüyoruz.
        flow.emit(SuccessResult(
            data = tokenInfoWrapper.tokenLiveData.value!!
        ))
    }

    /**
     * Carries the DTO that run passes to getPersonalInfo.
     */
    class PersonalInfoParams(val personalInfoDto: PersonalInfoDto): Params
}
