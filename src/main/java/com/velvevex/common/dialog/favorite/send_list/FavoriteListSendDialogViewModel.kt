/*
 * Checks an email address and a message typed into the dialog, then asks the share interactor to
 * send the chosen favorite list. The email and message LiveData, their error LiveData and a
 * share-response LiveData are exposed through getters and a public property. shareFavoriteList
 * validates in a fixed order: empty email, malformed email, then empty message. The first failure
 * sets its error text and stops. Otherwise it builds a ShareFavoriteListDto from the list id, the
 * selected store id and both inputs, and collects the interactor's results. Success goes to
 * shareFavoriteListResponse, while errors and view states go to BaseViewModel's postError and
 * postState.
 */
package com.velvevex.common.dialog.favorite.send_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.common.R
import app.main.data.resource.ResourceProvider
import app.checkout.state.ErrorResult
import result.SuccessResult
import app.checkout.state.ViewState
import app.main.util.helper.ext.isValidEmail
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.account.favorite.ShareFavoriteListInteractor
import com.velvevex.repository.model.dto.ShareFavoriteListDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.favorite.FavoriteListEntity
import com.velvevex.repository.shared.StoreInfoWrapper
import com.velvevex.repository.shared.TokenInfoWrapper
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FavoriteListSendDialogViewModel(
    val storeInfoWrapper: StoreInfoWrapper,
    tokenInfoWrapper: TokenInfoWrapper,
    val shareFavoriteListInteractor: ShareFavoriteListInteractor,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Set by setListId from the fragment's arguments; while it is null, shareFavoriteList passes
     * validation but sends nothing.
     */
    private var listId: String? = null
    private val email: MutableLiveData<String> = MutableLiveData()
    private val emailError: MutableLiveData<String> = MutableLiveData()
    private val message: MutableLiveData<String> = MutableLiveData()
    private val messageError: MutableLiveData<String> = MutableLiveData()
    val shareFavoriteListResponse: MutableLiveData<BaseResponseMessage> = MutableLiveData()

    override suspend fun loadData() {
        // No action needed here
    }

    fun shareFavoriteList() {
        if (isEmailEmpty()) {
            emailError.value = resourceProvider.getString(R.string.email_empty_error)
            return
        }

        // isEmailEmpty has just ruled out null, so the non-null assertion holds here.
        if (!email.value!!.isValidEmail()) {
            emailError.value = resourceProvider.getString(R.string.email_validation_error)
            return
        }

        // The message is only checked once the email passes both checks, so at most one error
        // LiveData is set per click.
        if (isMessageEmpty()) {
            messageError.value = resourceProvider.getString(R.string.favorite_dialog_message_empty_error)
            return
        }

        viewModelScope.launch {
            // A null list id or a null selected store id ends the coroutine quietly, with no
            // request, error or state change.
            listId?.let { id ->
                storeInfoWrapper.getSelectedStoreId()?.let { storeId ->
                    val shareFavoriteListDto = ShareFavoriteListDto(
                        giftListId = id,
                        recipient = email.value!!,
                        storeId = storeId,
                        wishlistmessage = message.value!!
                    )

                    // Results are handled in the order the flow emits them; any result that is not
                    // a SuccessResult, ErrorResult or ViewState is ignored.
                    shareFavoriteListInteractor.execute(ShareFavoriteListInteractor.ShareFavoriteListRequest(shareFavoriteListDto)).collect {
                        when (it) {
                            is SuccessResult -> handleResponse(it.data)
                            is ErrorResult -> postError(it.error)
                            is ViewState -> postState(it)
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    private fun handleResponse(response: BaseResponseMessage) {
        // Sets value directly rather than posting it; this works because viewModelScope runs the
        // collection on the main dispatcher.
        shareFavoriteListResponse.value = response
    }

    /**
     * Both null and "" count as empty, but a string of spaces does not, and it then fails the
     * format check instead.
     */
    fun isEmailEmpty(): Boolean = email.value.isNullOrEmpty()

    fun isMessageEmpty(): Boolean = message.value.isNullOrEmpty()

    fun getEmail(): MutableLiveData<String> = email

    fun getEmailError(): MutableLiveData<String> = emailError

    fun getMessage(): MutableLiveData<String> = message

    fun getMessageError(): MutableLiveData<String> = messageError
    fun setListId(id: String?) {
        listId = id
    }
}
