package com.velvevex.repository.domain.authentication

import app.flow.mapping2.FlowSource
import kotlinx.coroutines.flow.Flow
import state.DefaultErrorData
import app.checkout.state.Failure

fun authenticateErrorFlow(
    isLoggedIn: Boolean,
    flowBlock: Flow<Any?>
): Flow<Any?> {
    // Logged-in callers get the block unchanged; others get a Failure with default error data.
    if(isLoggedIn) return flowBlock
    return FlowSource(Failure<Any?>(DefaultErrorData()), 2)
}
