package com.velvevex.cart.ui.gift

import androidx.lifecycle.MutableLiveData
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.model.entities.cart.GiftWrapItem

class GiftMessageDialogViewModel : BaseViewModel<Any>() {
    /**
     * Nothing to load; dialog state lives only in the fields below.
     */
    override suspend fun loadData() {}
    var message = ""
    val isMessageValid = MutableLiveData<Boolean>()
    var giftWrapItems: List<GiftWrapItem>? = null
}
