/*
 * Checks the email entered in the notify-me dialog and, if it is valid, asks the interactor to
 * register a notify request for catEntryId in the selected store. emailAddress starts from the
 * stored token info. A validation failure sets errorMessage, while each result the interactor
 * emits goes to postResult or postError.
 */
package com.velvevex.common.dialog.notifyme

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.common.R
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.notifyme.NotifyMeInteractor
import com.velvevex.repository.shared.TokenInfoWrapper
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.model.dto.NotifyMeDto
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.notifyme.NotifyMeParams
import com.velvevex.repository.model.entities.BaseResponseMessage
import app.di.AppResources
import kotlinx.coroutines.launch

class NotifyMeViewModel(
        private val interactor: NotifyMeInteractor,
        val tokenInfoWrapper: TokenInfoWrapper,
        private val appResources: AppResources,
        private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel() {

    /**
     * Prefilled once, at construction, from tokenInfoWrapper.
     */
    val emailAddress = MutableLiveData<String>().apply { value = tokenInfoWrapper.getEmailAddress() }
    val errorMessage = MutableLiveData<String>()

    /** The product the request is for, from the dialog's arguments. */
    var catEntryId: String? = null

    /**
     * Checks run in order: a null or empty email first, then Android's EMAIL_ADDRESS pattern. For
     * example "a@b" fails the pattern because the domain has no dot, so the invalid message is set
     * and no request is sent.
     */
    fun notifyMe() {
        when {
            emailAddress.value.isNullOrEmpty() -> {
                errorMessage.value = appResources.getStringResource(R.string.notify_me_error_empty_message)
            }
            !TextUtils.isEmpty(emailAddress.value) && !Patterns.EMAIL_ADDRESS.matcher(emailAddress.value!!).matches() -> {
                errorMessage.value = appResources.getStringResource(R.string.notify_me_error_invalid_message)
            }
            else -> {
                emailAddress.value?.let {
                    viewModelScope.launch {
                        // The request body carries only the store id and the product id, not the
                        // email. The flow may emit several results, and each is forwarded as it
                        // arrives; a message that is not a BaseResponseMessage becomes null.
                        interactor(NotifyMeParams(NotifyMeDto(storeInfoWrapper.getSelectedStoreId() ?: "", catEntryId ?: ""))).collect { result ->
                            when (result) {
                                is SuccessResult<*> -> postResult(result.data, result.message as? BaseResponseMessage)
                                is ErrorResult -> postError(result.reason)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing loads up front; the only work starts from notifyMe.
     */
    override suspend fun loadData() {}
}
