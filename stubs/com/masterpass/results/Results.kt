// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// There is no linked Masterpass account: the account check answers "guest", the card list is
// empty and every card operation answers a service error.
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
