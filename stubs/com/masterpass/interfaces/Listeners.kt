// Stand-in for the Masterpass wallet SDK (not served here): only the members the app calls.
// No account is linked until one is put in MasterPassServices.accounts: the account check then
// answers "linked" and lists its cards, which can be deleted; the other card operations answer a
// service error.
package com.masterpass.interfaces

import com.masterpass.attributes.MasterPassWebView
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.CheckMasterPassResult
import com.masterpass.results.DeleteCardResult
import com.masterpass.results.GetCardsResult
import com.masterpass.results.PurchaseResult
import com.masterpass.results.RegisterAndPurchaseResult
import com.masterpass.results.ValidateCardResult
import com.masterpass.results.ValidateTransaction3DResult
import com.masterpass.results.ValidateTransactionResult

/** The error and verification callbacks every SDK listener has. */
interface ServiceListener {
    fun onServiceError(error: ServiceError?)
    fun onInternalError(error: InternalError?)
    fun onVerifyUser(result: ServiceResult)
}

interface CheckMasterPassListener : ServiceListener { fun onSuccess(result: CheckMasterPassResult) }

interface GetCardsListener : ServiceListener { fun onSuccess(result: GetCardsResult) }

interface ResendOtpListener : ServiceListener { fun onSuccess(result: ServiceResult) }

interface LinkCardToClientListener : ServiceListener { fun onSuccess(result: ServiceResult) }

interface DeleteCardListener : ServiceListener { fun onSuccess(result: DeleteCardResult) }

interface ValidateTransactionListener : ServiceListener { fun onSuccess(result: ValidateTransactionResult) }

interface ValidateTransaction3DListener : ServiceListener { fun onSuccess(result: ValidateTransaction3DResult) }

interface PurchaseListener : ServiceListener { fun onSuccess(result: PurchaseResult) }

interface RegisterAndPurchaseListener : ServiceListener { fun onSuccess(result: RegisterAndPurchaseResult) }

interface RegisterAndPurchaseCardListener : ServiceListener {
    fun onSuccess(result: ValidateTransactionResult)
    fun onValidateResult(validateCardResult: ValidateCardResult)
    fun onWebview(webView: MasterPassWebView)
}
