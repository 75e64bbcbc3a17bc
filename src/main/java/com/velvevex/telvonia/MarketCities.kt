/*
 * Collects entrance market data and calls back once it arrives. Only SuccessResult reaches
 * callback. Failures go to handleFailure, and an exception-type reason fires exceptionEvent first.
 * ErrorResult2 goes to handleErrorResult.
 */
package com.velvevex.telvonia

import app.checkout.state.ErrorResult
import result.ExceptionResult
import result.Loading
import result.SuccessResult

import com.velvevex.repository.interactors.base.ErrorResult2
import com.velvevex.repository.model.entities.common.entrance_market.MarketsEntity

private suspend inline fun MainViewModel.marketCities(crossinline callback: () -> Unit) {
    // A fresh Loading instance is the interactor's input; collect suspends until the flow ends, so
    // callback runs for every success emission.
    entranceInteractor.execute(Loading()).collect { result ->
        when (result) {
            is SuccessResult -> {
                val marketsEntity = result.value as MarketsEntity
                callback()
            }
            is ErrorResult -> when (val reason = result.reason) {
                is ExceptionResult -> {
                    exceptionEvent.call()
                    handleFailure(reason)
                }
                else -> handleFailure(reason)
            }
            is ErrorResult2 -> handleErrorResult(result)
        }
    }
}
