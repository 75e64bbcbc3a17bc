// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.results

import com.masterpass.data.Card
import com.masterpass.response.ServiceResult

class CheckMasterPassResult(val accountStatus: String) : ServiceResult()

class GetCardsResult(val cards: List<Card>) : ServiceResult()

class ValidateTransactionResult : ServiceResult()

class ValidateTransaction3DResult : ServiceResult()

class DeleteCardResult : ServiceResult()

class PurchaseResult : ServiceResult()

class RegisterAndPurchaseResult : ServiceResult()

class ValidateCardResult : ServiceResult()
