/*
 * Keeps the signed-in user's token entity in one observable LiveData holder, backed by a
 * persistence source that must be assigned before any call. Saving, loading and deleting go
 * through the store and then set the holder. The update methods instead change fields on the
 * object already held and write it back. Saves and field updates also push the user id to Firebase
 * Analytics, and every getter reads the held value, so results are null or empty until a token is
 * loaded or saved.
 */
package com.velvevex.repository.shared

import androidx.lifecycle.MutableLiveData
import app.checkout.state.Failure
import app.checkout.state.Success
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.velvevex.repository.model.entities.login.TokenEntity
import com.velvevex.repository.sources.PersistenceSource

class TokenInfoWrapper {

    /**
     * Must be assigned before any method that touches storage, or a lateinit access exception is
     * thrown.
     */
    internal lateinit var persistenceSource: PersistenceSource
    val tokenLiveData = MutableLiveData<TokenEntity?>()
    /**
     * Stores first and publishes second, so onComplete runs only after both.
     */
    suspend fun saveTokenInfo(tokenEntity: TokenEntity, onComplete: (() -> Unit)? = null) {
        persistenceSource.localStore.saveTokenEntity(tokenEntity)
        tokenLiveData.value = tokenEntity

        setFirebaseUserId(`tokenEntity`.userId)
        onComplete?.invoke()
    }

    private fun setFirebaseUserId(userId: String?) {
        // A null id is sent as an empty string.
        Firebase.analytics.setUserId(userId ?: "")
    }

    /**
     * Returns true only on Success; Failure clears the holder, and any other result leaves it
     * unchanged and skips onComplete.
     */
    suspend fun getTokenInfo(onComplete: (() -> Unit)? = null): Boolean {
        return when(val result = persistenceSource.getToken()) {
            is Failure -> {
                tokenLiveData.value = null
                onComplete?.invoke()
                false
            }
            is Success -> {
                tokenLiveData.value = result.value as TokenEntity?
                onComplete?.invoke()
                true
            }
            else -> {
                false
            }
        }
    }

    suspend fun deleteTokenInfo(onComplete: (() -> Unit)? = null) {
        persistenceSource.localStore.deleteToken()
        tokenLiveData.value = null
        onComplete?.invoke()
    }

    /**
     * Copies the five fields onto the held instance in place, so observers are not notified; with
     * no held token nothing is copied or saved, yet the analytics id is still set (to an empty
     * string).
     */
    fun updateTokenSync(tokenEntity: TokenEntity) {
        tokenLiveData.value?.apply {
            refreshToken = tokenEntity.refreshToken
        }
        tokenLiveData.value?.apply {
            token = tokenEntity.token
        }
        tokenLiveData.value?.apply {
            orderUrl = tokenEntity.orderUrl
        }
        tokenLiveData.value?.apply {
            checkoutUrl = tokenEntity.checkoutUrl
        }
        tokenLiveData.value?.apply {
            contactUsUrl = tokenEntity.contactUsUrl
        }
        setFirebaseUserId(getUserId())

        tokenLiveData.value?.let {
            persistenceSource.saveToken(it)
        }
    }

    /**
     * Same copying as updateTokenSync, but suspends and saves through localStore instead of
     * saveToken.
     */
    suspend fun updateToken(tokenEntity: TokenEntity) {
        tokenLiveData.value?.apply {
            refreshToken = tokenEntity.refreshToken
        }
        tokenLiveData.value?.apply {
            token = tokenEntity.token
        }

        tokenLiveData.value?.apply {
            orderUrl = tokenEntity.orderUrl
        }

        tokenLiveData.value?.apply {
            checkoutUrl = tokenEntity.checkoutUrl
        }

        tokenLiveData.value?.apply {
            contactUsUrl = tokenEntity.contactUsUrl
        }

        setFirebaseUserId(getUserId())

        tokenLiveData.value?.let { persistenceSource.localStore.saveTokenEntity(it) }
     }

    /**
     * Does nothing when no token is held.
     */
    fun updatePhoneNumber(phoneNumber: String?) {
        tokenLiveData.value?.let {
            it.phoneNumber = phoneNumber
            persistenceSource.saveToken(it)
        }
    }

    suspend fun updatePhoneVerifiedStatus(isValidated: Boolean) {
        tokenLiveData.value?.apply {
            isPhoneValidated = isValidated
        }
        tokenLiveData.value?.let {
            persistenceSource.localStore.saveTokenEntity(it)
        }
    }
    /**
     * A null or empty refresh token counts as logged out.
     */
    fun isLogin() = tokenLiveData.value?.refreshToken.isNullOrEmpty().not()

    fun getPhoneVerified() = tokenLiveData.value?.isPhoneValidated

    fun getUserId() = tokenLiveData.value?.userId

    fun getRefreshToken() = tokenLiveData.value?.refreshToken

    fun getOrderUrl() = tokenLiveData.value?.orderUrl

    fun getCheckoutUrl() = tokenLiveData.value?.checkoutUrl

    fun getContactUsUrl() = tokenLiveData.value?.contactUsUrl

    fun getEmailAddress() = tokenLiveData.value?.email

    fun getToken() = tokenLiveData.value?.token

    /**
     * A null name part is rendered as the text "null" by the string template.
     */
    fun getFullName() = tokenLiveData.value?.let { "${it.firstName} ${it.lastName}" }

    /**
     * These four getters default to an empty string, unlike the others, which return null.
     */
    fun getUserFirstName() = tokenLiveData.value?.firstName ?: ""

    fun getUserLastName() = tokenLiveData.value?.lastName ?: ""

    fun getUserBirthdate() = tokenLiveData.value?.dateOfBirth ?: ""

    fun getUserGender() = tokenLiveData.value?.gender ?: ""

    fun getPhoneNumber() = tokenLiveData.value?.phoneNumber
}
