/*
 * View model for the gift message dialog. It keeps the typed note and sends it through
 * SaveOrderNoteInteractor for the selected cart, then reports loading, idle, success messages and
 * errors through BaseViewModel's post methods.
 */
package com.velvevex.cart.ui.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.checkout.state.ErrorResult
import app.checkout.state.IdleState
import app.checkout.state.LoadingState
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.cart.SaveOrderNoteInteractor
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.cart.GiftWrapItem
import com.velvevex.repository.shared.StoreInfoWrapper
import kotlinx.coroutines.launch
import result.SuccessResult

class GiftMessageDialogViewModel(
    private val saveOrderNoteInteractor: SaveOrderNoteInteractor,
    private val storeInfoWrapper: StoreInfoWrapper
) : BaseViewModel() {
    override suspend fun loadData() {}
    var message = ""
    val isMessageValid = MutableLiveData<Boolean>()
    var giftWrapItems: List<GiftWrapItem>? = null

    /**
     * The note typed goes to the selected cart on the server (shoppingCart/v1/orderNote). Back to
     * idle the dialog has the cart reloaded, then its message closes it.
     */
    fun saveGiftMessage(note: String) {
        // The note is stored before the request, so it stays even when saving fails.
        message = note
        postState(LoadingState())
        viewModelScope.launch {
            // The selected cart id is read when the save starts, not when the view model is
            // created.
            saveOrderNoteInteractor.execute(SaveOrderNoteInteractor.Params(storeInfoWrapper.selectedCartId, note)).collect { result ->
                postState(IdleState())
                when (result) {
                    is SuccessResult<*> -> postMessage(result.message as? BaseResponseMessage)
                    is ErrorResult -> postError(result.reason)
                }
            }
        }
    }
}
