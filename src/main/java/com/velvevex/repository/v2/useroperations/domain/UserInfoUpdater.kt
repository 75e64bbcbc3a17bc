/*
 * Merges a freshly fetched UserInfoResponse into the token entity currently held in memory and
 * persists the result. updateUserInfo reads the entity from the TokenInfoWrapper's LiveData,
 * overlays the user fields on a copy, and hands that copy to the repository's local data source.
 * The save runs on the application-wide scope and the injected dispatcher.
 */
package com.velvevex.repository.v2.useroperations.domain

import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.v2.useroperations.data.repository.UserRepository
import com.velvevex.repository.v2.useroperations.data.source.remote.model.UserInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import token.TokenHolder

class UserInfoUpdater(
        private val userRepository: UserRepository,

        private val tokenHolder: TokenHolder,

        private val applicationScope: CoroutineScope,

        private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Returns before the save runs, and nothing is saved when no token entity is held. Every
     * listed field is replaced even when the response value is null; personalizationId is not
     * carried over.
     */
    fun updateUserInfo(userInfoResponse: UserInfoResponse) {

        // The cast throws ClassCastException if tokenInfo is any other type.
        val tokenEntity: TokenEntity? = (tokenHolder.tokenInfo as TokenInfoWrapper).tokenLiveData.value
            ?.copy(
                userId = userInfoResponse.userId,
                dateOfBirth = userInfoResponse.dateOfBirth,
                phoneNumber = userInfoResponse.phoneNumber,
                email = userInfoResponse.email,
                gender = userInfoResponse.gender,
                firstName = userInfoResponse.firstName,
                lastName = userInfoResponse.lastName,
                tcNo = userInfoResponse.tcNo,
                isNewsletterSubscribed = userInfoResponse.isNewsletterSubscribed,
                orderUrl = userInfoResponse.orderUrl,
                checkoutUrl = userInfoResponse.checkoutUrl,
                contactUsUrl = userInfoResponse.contactUsUrl,
                magazaSMSNtf = userInfoResponse.magazaSMSNtf,
                magazaEmailNtf = userInfoResponse.magazaEmailNtf,
                marketSMSNtf = userInfoResponse.marketSMSNtf,
                marketEmailNtf = userInfoResponse.marketEmailNtf,
                isPhoneValidated = userInfoResponse.isPhoneValidated
             )

        tokenEntity?.let {

            // Launching in applicationScope keeps the save running after the caller is gone; an
            // exception from saveUser goes to that scope's handling, not to the caller of
            // updateUserInfo.
            applicationScope.launch(ioDispatcher) {
                userRepository.localDataSource.saveUser(it)
            }
        }
    }
}
