/*
 * Maps merge-cart errors from a flow to view-model signals: a SelectLorveRiaException posts the
 * merge-delivery event, and a UserNotLoggedInException queues a merge-carts login request.
 */
package com.telvonia.v2.home.ui

import com.velvevex.repository.domain.cartoperations.exceptions.MergeCartException
import com.velvevex.repository.model.enums.LoginOpenType
import kotlinx.coroutines.flow.FlowCollector

internal class CheckMergeCartDeeplinkError(
    private val model: HomeViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // No other throwable matches a branch, so it causes no effect here, and the collector is
        // not used.
        when (e) {
            is MergeCartException.SelectLorveRiaException -> {
                model._mergeDeliverySE.postCall()
            }

            is MergeCartException.UserNotLoggedInException -> {
                model._loginChannel.trySend(LoginOpenType.MERGE_CARTS)
            }
        }
    }
}
