/*
 * Passes the given flow through unchanged for a signed-in user; otherwise replaces it with a
 * single Failure carrying UnauthorizedError.
 */
package com.velvevex.repository.domain.authentication

import app.checkout.state.Result
import app.checkout.state.UnauthorizedError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Failure

fun authenticateErrorFlow(
    isLoggedIn: Boolean,
    flowBlock: Flow<Result>
): Flow<Result> {
    if(isLoggedIn) return flowBlock
    return flowOf(Failure(UnauthorizedError()))
}
