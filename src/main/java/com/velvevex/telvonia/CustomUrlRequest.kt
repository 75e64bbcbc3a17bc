/*
 * Resolves an incoming link through the custom-URL interactor and keeps the active target URL on
 * the view model. Every emission first clears the shared app link. SuccessResult and ErrorResult
 * then resume the caller through callback, while ErrorResult2 goes to handleErrorResult without
 * calling back.
 */
package com.velvevex.telvonia

import android.net.Uri

import com.velvevex.repository.interactors.common.GetCustomUrlInteractor
import com.velvevex.repository.model.dto.CustomUrlDto
import com.velvevex.repository.model.entities.common.customurl.CustomUrlEntity

import app.checkout.state.ErrorResult
import result.SuccessResult

import com.velvevex.repository.interactors.base.ErrorResult2

import kotlin.jvm.internal.Ref

private suspend inline fun MainViewModel.requestCustomUrl(
    uri: Uri,
    url: Ref.ObjectRef<String>,
    crossinline callback: () -> Unit
) {
    // The request pairs the link's text with the value currently held in url.
    val dto = CustomUrlDto(uri.toString(), url.element)
    getCustomUrlInteractor.execute(GetCustomUrlInteractor.GetCustomUrlParams(dto)).collect {
        sharedValues.setAppLink(null)
        when (it) {
            is SuccessResult -> {
                // A null value or an inactive entity leaves lastErrorMessage unchanged, but
                // callback still runs.
                val response = it.value as CustomUrlEntity?
                response?.let { entity ->
                    if (entity.active == true) {
                        lastErrorMessage = entity.actUrl
                    }
                }
                callback()
            }
            is ErrorResult -> {
                callback()
            }
            is ErrorResult2 -> handleErrorResult(it)
        }
    }
}
