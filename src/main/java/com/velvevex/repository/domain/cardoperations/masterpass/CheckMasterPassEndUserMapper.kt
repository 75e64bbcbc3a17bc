/*
 * Turns a master pass end user check into a one-item flow of checkout Result: flag characters in
 * the account status string pick an account status, and that status maps to one Success or
 * Failure.
 */
package com.velvevex.repository.domain.cardoperations.masterpass

import com.masterpass.results.CheckMasterPassResult
import app.sheet.AccountNotLinkedError
import app.sheet.HiddenSheetState
import app.sheet.SheetStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.checkout.state.Failure
import app.checkout.state.Result
import app.checkout.state.Success

internal class CheckMasterPassEndUserMapper(
    private val useCase: GetMasterPassConfigAndCheckUseCase,
    private val msisdn: String
) {
    suspend operator fun invoke(source: CheckMasterPassResult): Flow<Result> =
        with(useCase.dispatcher) {
            val accountStatus = source.accountStatus
            MasterPassAccountStatus.values()
            // Indexes are tested from 4 down, so the highest set flag wins: "00111" gives BLOCKED
            // even though indexes 2 and 3 are also '1', and "0010" gives LINKABLE. A string too
            // short to reach an index, or with no '1' at indexes 2 to 4, falls through to GUEST.
            val masterPassAccountStatus =
                if (accountStatus.getOrNull(index = 4) == '1') MasterPassAccountStatus.BLOCKED
                else if (accountStatus.getOrNull(index = 3) == '1') MasterPassAccountStatus.LINKED
                else if (accountStatus.getOrNull(index = 2) == '1') MasterPassAccountStatus.LINKABLE
                else MasterPassAccountStatus.GUEST
            val result: Result =
                when (masterPassAccountStatus) {
                    MasterPassAccountStatus.GUEST -> Failure(SheetStates.EXPANDED)
                    MasterPassAccountStatus.LINKED -> Success(true, null)
                    MasterPassAccountStatus.LINKABLE -> Failure(AccountNotLinkedError(msisdn))
                    MasterPassAccountStatus.BLOCKED -> Failure(HiddenSheetState.INSTANCE)
                }
            flowOf(result)
        }
}
