package com.velvevex.checkout.ui.payment

import app.checkout.state.ErrorData
import app.checkout.state.NoConnectionError
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.repository.interactors.base.ErrorResult2

/**
 * A v2 event in place of a payment page's result: a call that could not run posts a lost
 * connection, a failure its error; the list events carry none.
 */
fun BaseViewModel.postErrorResult(result: ErrorResult2) {
    when (result) {
        is ErrorResult2.InteractorFailure -> postError(NoConnectionError())
        is ErrorResult2.Failure -> (result.error as? ErrorData)?.let { postError(it) }
        else -> Unit
    }
}
