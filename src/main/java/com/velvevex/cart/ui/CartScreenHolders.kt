package com.velvevex.cart.ui

import androidx.lifecycle.MutableLiveData
import result.ApiResult

/**
 * The cart tab's refresh signal: CartFragment observes refreshEvent while its tab is shown and
 * reloads the cart on each value; it holds one (null) from the start, so the cart reloads each
 * time its tab is shown.
 */
class TabRefreshManager {
    val refreshEvent: MutableLiveData<ApiResult<*>?> = MutableLiveData<ApiResult<*>?>(null)
}

/** The cart screen's pending popup; the screen clears it (null) whenever the cart is empty. */
class PopupManager {
    val dismissShow: MutableLiveData<Any?> = MutableLiveData<Any?>()
}
