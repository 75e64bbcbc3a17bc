/*
 * Holds the state of a notify-me dialog: an email field prefilled from the stored token info, and
 * an error text. notifyMe checks the email and, on failure, sets the error and stops. Otherwise it
 * launches a request with the email and the product id.
 */
package com.velvevex.common.dialog.notifyme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.notifyme.NotifyMeInteractor
import com.velvevex.repository.model.dto.NotifyMeDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.shared.TokenInfoWrapper
import extensions.isValidEmail
import kotlinx.coroutines.launch
import resources.ResourceProvider

class NotifyMeDialogViewModel(
    private val notifyMeInteractor: NotifyMeInteractor,
    private val tokenInfoWrapper: TokenInfoWrapper,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<BaseResponseMessage>() {
    /**
     * Read from tokenInfoWrapper once, when the view model is built.
     */
    val emailAddress = MutableLiveData<String>().apply {
        value = tokenInfoWrapper.emailAddress
    }
    /**
     * Nothing shown here clears this, so an old error stays after a later valid submit.
     */
    val emailErrorMessage = MutableLiveData<String>()

    /** The product the request is for, from the dialog's arguments. */
    var catEntryId: String? = null

    fun notifyMe() {

        if (emailAddress.value.isNullOrEmpty()) {
            emailErrorMessage.value = resourceProvider.getString(R.string.email_empty_error)
            return
        }

        // The non-null assertion holds because the check above returned on null or empty.
        if (!emailAddress.value!!.isValidEmail()) {
            emailErrorMessage.value = resourceProvider.getString(R.string.email_validation_error)
            return
        }

        emailAddress.value?.let {
            viewModelScope.launch {
                // A null catEntryId is sent as an empty string.
                notifyMeInteractor.execute(
                    NotifyMeInteractor.Params(
                        NotifyMeDto(
                            email = it,
                            catEntryId = catEntryId.orEmpty()
                        )
                    )
                )
            }
        }

    }

    override suspend fun handleResult() {
    }
}
