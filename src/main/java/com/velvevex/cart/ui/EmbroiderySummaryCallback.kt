/*
 * Maps an embroidery info response into summary arguments and asks for the summary dialog by
 * sending a navigation action on the view model's action channel.
 */
package com.velvevex.cart.ui

import com.velvevex.common.v2.embroiderysummary.EmbroiderySummaryBottomDialogArguments
import com.velvevex.repository.v2.embroiderysummary.data.EmbroideryInfoResponse
import app.cart4.NavigateToEmbroiderySummaryDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Kotlin class implementing function type extending Function1
internal class EmbroiderySummaryCallback(
    private val receiver: CartViewModel
) : (EmbroideryInfoResponse) -> Unit {

    override fun invoke(response: EmbroideryInfoResponse) {
        val vm = receiver
        // Mapping runs right away on the caller's thread, and only the send is deferred.
        val info = vm.embroideryInfoMapper.map(response)
        // Sending may suspend, so it runs in viewModelScope, and the action is dropped if the view
        // model is cleared first.
        vm.viewModelScope.launch {
            vm.actionChannel.send(
                NavigateToEmbroiderySummaryDialog(
                    EmbroiderySummaryBottomDialogArguments(info)
                )
            )
        }
    }
}
