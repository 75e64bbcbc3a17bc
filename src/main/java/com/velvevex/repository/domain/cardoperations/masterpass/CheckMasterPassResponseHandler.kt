/*
 * Loads a check response into the master pass client, then runs the end user check. The URL,
 * client id and SMS language go into MasterPassInfo, and the client gets new services and a
 * session. Only after that is the repository's end user check started, and its results are mapped
 * by CheckMasterPassEndUserMapper.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import com.masterpass.MasterPassServices
import com.masterpass.util.MasterPassInfo
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassResponse
import com.masterpass.results.CheckMasterPassResult
import com.velvevex.repository.data.flatMapData
import kotlinx.coroutines.flow.Flow
import masterpass.Session
import app.checkout.state.Result

internal class CheckMasterPassResponseHandler(
    private val useCase: GetMasterPassConfigAndCheckUseCase,
) {
    suspend operator fun invoke(checkMasterPassResponse: CheckMasterPassResponse): Flow<Result> =
        with(useCase) {
            with(repository) {
                masterPassClient.run {
                    MasterPassInfo.setUrl(checkMasterPassResponse.requestUrl)
                    MasterPassInfo.setClientID(checkMasterPassResponse.clientId)
                    MasterPassInfo.setLanguage(checkMasterPassResponse.sendSmsLanguage)
                    masterPassServices = MasterPassServices(appContext, checkMasterPassResponse.msisdn)
                    // The session msisdn gets "90" put in front unless it already starts with it,
                    // so "5321112233" becomes "905321112233"; a null msisdn stays null.
                    session = Session(
                        msisdn = checkMasterPassResponse.msisdn?.let { rawMsisdn ->
                            if (rawMsisdn.startsWith("90")) rawMsisdn else "90$rawMsisdn"
                        },
                        token = checkMasterPassResponse.token,
                        referenceNo = checkMasterPassResponse.referenceNo,
                        null
                    )
                }
            }

            // The mapper gets the raw msisdn, not the prefixed one, with null turned into an empty
            // string.
            val msisdn = checkMasterPassResponse.msisdn.orEmpty()

            val endUserFlow = repository.checkMasterPassEndUser()
            // Each data item is cast to CheckMasterPassResult, and the cast throws
            // ClassCastException for any other type.
            endUserFlow.flatMapData { CheckMasterPassEndUserMapper(useCase, msisdn)(it as CheckMasterPassResult) }
        }
}
