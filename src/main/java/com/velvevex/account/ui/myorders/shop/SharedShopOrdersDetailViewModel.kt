/*
 * A ViewModel that exposes a buffered channel of untyped events as a flow.
 */
package com.velvevex.account.ui.myorders.shop

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SharedShopOrdersDetailViewModel : ViewModel() {

    private val eventChannel = Channel<Any>(Channel.BUFFERED)
    /**
     * With receiveAsFlow, each event goes to only one collector rather than to all of them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

}
