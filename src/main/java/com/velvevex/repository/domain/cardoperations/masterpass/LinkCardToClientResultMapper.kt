/*
 * Turns a master pass ServiceResult into a FlowSource. When the result converts to a validation
 * type, that type becomes the Success data. When it converts to null, a Failure carries an
 * AccountLinkError that holds the response description.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import com.masterpass.response.ServiceResult
import errors.AccountLinkError
import extensions.toMasterPassValidationType
import app.flow.mapping2.FlowSource
import app.checkout.state.Failure
import app.checkout.state.Success

internal class LinkCardToClientResultMapper(
    private val useCase: MasterPassUseCases
) {
    suspend operator fun invoke(result: ServiceResult): FlowSource =
        with(useCase.tag) {
            val responseCode = result.toMasterPassValidationType()
            val responseDesc = result.responseDesc
            val resultSource = if (responseCode != null) {
                Success(responseCode, null)
            } else {
                Failure(AccountLinkError(6, null, responseDesc, null))
            }
            FlowSource(resultSource, 2)
        }
}
