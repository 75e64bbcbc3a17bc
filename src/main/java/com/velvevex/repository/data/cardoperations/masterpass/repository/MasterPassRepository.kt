package com.velvevex.repository.data.cardoperations.masterpass.repository

import android.widget.CheckBox
import androidx.core.content.edit
import app.checkout.state.ErrorData
import app.checkout.state.Failure
import app.checkout.state.NoConnectionError
import app.sheet.ServiceResultError
import com.masterpass.attributes.MasterPassEditText
import com.masterpass.attributes.MasterPassWebView
import com.masterpass.interfaces.RegisterAndPurchaseCardListener
import com.masterpass.response.InternalError
import com.masterpass.response.ServiceError
import com.masterpass.response.ServiceResult
import com.masterpass.results.ValidateCardResult
import com.masterpass.results.ValidateTransactionResult
import com.velvevex.telvonia.App
import com.velvevex.telvonia.R
import com.velvevex.repository.data.asResource
import com.velvevex.repository.data.cardoperations.masterpass.source.local.MasterPassCardsLocalDataSource
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.model.CheckMasterPassRequest
import com.velvevex.repository.model.dto.StoreIdDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import masterpass.MasterPassState
import remotesources.RemoteDataSource
import app.checkout.state.Result
import app.checkout.state.Success
import com.masterpass.interfaces.CheckMasterPassListener
import com.masterpass.interfaces.DeleteCardListener
import com.masterpass.interfaces.GetCardsListener
import com.masterpass.interfaces.LinkCardToClientListener
import com.masterpass.interfaces.ResendOtpListener
import com.masterpass.results.CheckMasterPassResult
import com.masterpass.results.DeleteCardResult
import com.masterpass.results.GetCardsResult
import com.velvevex.repository.data.cardoperations.masterpass.source.remote.MasterPassApiService
import kotlinx.coroutines.channels.ProducerScope

/**
 * @description Repository that fetches MasterPass cards from online or offline
 *
 */
class MasterPassRepository(
    applicationContext: App,
    private val remoteDataSource: RemoteDataSource<MasterPassApiService>,
    val localDataSource: MasterPassCardsLocalDataSource,
    val masterPassClient: MasterPassState,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn moves the remote call onto ioDispatcher; the collector keeps its own context.
     */
    fun checkMasterPass(body: CheckMasterPassRequest) = flow {
        emit(remoteDataSource.value.checkMasterPass(body))
    }.asResource(false).flowOn(ioDispatcher)

    fun checkMasterPassStatus(storeIdDto: StoreIdDto) = flow {
        emit(remoteDataSource.value.checkMasterPassStatus(storeIdDto))
    }.asResource().flowOn(ioDispatcher)

    // Kept out: its callers stay out, the saved cards page's reset confirmation of another form
    // (ResetLinksConfirmedAction) and the Compose card page's ResetMasterPassLinksAction (creditcardv2, a second
    // copy; the older creditcard.CreditCardFragment is built), and MasterpassCardEventBus exists nowhere:
    // fun unlinkMasterPass(storeIdDto: StoreIdDto) = flow {
    //     emit(remoteDataSource.unlinkMasterPass(storeIdDto))
    // }.legacyRepositoryResource(
    //     operationSuccessApiCall = { MasterpassCardEventBus.fire(null) },
    // ).flowOn(ioDispatcher)

    // Kept out: only the Compose card page's Masterpass purchase calls it (creditcardv2's use cases, a second
    // copy of the card page; the older creditcard.CreditCardFragment is built), and its success handlers exist nowhere:
    // /**
    //  * Purchase with MasterPass.
    //  */
    // fun purchase(
    //     cardId: String,
    //     cva: String,
    //     otp: String,
    //     amount: String,
    //     installment: Int,
    // ) = callbackFlow {
    //     // The error and verify-user callbacks each send one value and close the channel. onSuccess
    //     // instead hands the scope to a child coroutine and does not close it here. trySendBlocking
    //     // lets plain SDK callbacks send without being coroutines.
    //     masterPassClient.validateTransaction(
    //         cardId,
    //         cva,
    //         otp,
    //         amount,
    //         installment,
    //         onSuccess = { result ->
    //             launch {
    //                 validateTransactionOnSuccess(this@callbackFlow, result)
    //             }
    //         },
    //         onVerifyUser = { result ->
    //             trySendBlocking(VERIFY_USER_SUCCESS)
    //             close()
    //         },
    //         onServiceError = { error ->
    //             trySendBlocking(Failure(ServiceResultError(message = error?.responseDesc ?: "", errorCode = error?.responseCode)))
    //             close()
    //         },
    //         onInternalError = { error ->
    //             trySendBlocking(Failure(mapInternalError(error)))
    //             close()
    //         },
    //     )
    //     // Keeps the producer alive until a callback calls close() or the collector cancels. If the
    //     // block returned without it, callbackFlow would throw IllegalStateException.
    //     awaitClose()
    // }

    /**
     * Validates the transaction with the code entered in [masterPassEditText].
     */
    fun validateTransaction(masterPassEditText: MasterPassEditText) = callbackFlow<Result> {
        // The listener gets this producer scope and closes it on every error and verify-user path.
        masterPassClient.validateTransaction(
            masterPassEditText,
            MasterPassValidateListener(this, this@MasterPassRepository),
        )
        awaitClose()
    }

    // Kept out: only the Compose card page's Masterpass 3-D Secure dialog calls these (creditcardv2, a second
    // copy of the card page; the older creditcard.CreditCardFragment is built), and their success handlers exist nowhere:
    // /**
    //  * Receive 3D payment result WebView content here.
    //  */
    // fun validateTransaction3D(masterPassWebView: MasterPassWebView) = callbackFlow {
    //     // Same callback pattern as purchase, but a successful result goes to
    //     // validateTransaction3DOnSuccess.
    //     masterPassClient.validateTransaction3D(
    //         masterPassWebView,
    //         onSuccess = { result ->
    //             launch {
    //                 validateTransaction3DOnSuccess(this@callbackFlow, result)
    //             }
    //         },
    //         onVerifyUser = { result ->
    //             trySendBlocking(VERIFY_USER_SUCCESS)
    //             close()
    //         },
    //         onServiceError = { error ->
    //             trySendBlocking(Failure(ServiceResultError(message = error?.responseDesc ?: "", errorCode = error?.responseCode)))
    //             close()
    //         },
    //         onInternalError = { error ->
    //             trySendBlocking(Failure(mapInternalError(error)))
    //             close()
    //         },
    //     )
    //     awaitClose()
    // }
    //
    // /**
    //  * Adds a card and then immediately sends request to make purchase with the added card.
    //  */
    // fun registerAndPurchase(
    //     otp: String,
    //     validDate: MasterPassEditText,
    //     validDateMonth: Int,
    //     validDateYear: Int,
    //     amount: String,
    //     installment: String,
    //     cardName: String,
    //     gsm: String,
    //     operatorCode: Int,
    //     cardholderName: String,
    //     cvv: MasterPassEditText,
    //     registerCardCheckBox: CheckBox,
    // ) = callbackFlow {
    //     // Arguments are positional: cardholderName is passed before gsm, and null fills the slot
    //     // after gsm. installment is a String here, unlike the Int in purchase.
    //     masterPassClient.registerAndPurchaseCardEnrollment(
    //         otp,
    //         validDate,
    //         amount,
    //         installment,
    //         cardName,
    //         operatorCode,
    //         cardholderName,
    //         gsm,
    //         null,
    //         cvv,
    //         object : RegisterAndPurchaseCardListener {
    //             override fun onSuccess(result: ValidateTransactionResult) {
    //                 launch {
    //                     validateTransactionOnSuccess(this@callbackFlow, result)
    //                 }
    //             }
    //
    //             override fun onValidateResult(validateCardResult: ValidateCardResult) {
    //                 // Closes without sending anything, so the collector gets only completion from
    //                 // this callback.
    //                 close()
    //             }
    //
    //             override fun onWebview(webView: MasterPassWebView) {
    //                 // Sends the WebView wrapped and leaves the channel open. Later callbacks on
    //                 // this listener, such as onSuccess or an error, can still send.
    //                 trySendBlocking(Wrapper(webView))
    //             }
    //
    //             override fun onVerifyUser(result: ServiceResult) {
    //                 trySendBlocking(VERIFY_USER_SUCCESS)
    //                 close()
    //             }
    //
    //             override fun onServiceError(error: ServiceError?) {
    //                 trySendBlocking(Failure(ServiceResultError(message = error?.responseDesc ?: "", errorCode = error?.responseCode)))
    //                 close()
    //             }
    //
    //             override fun onInternalError(error: InternalError?) {
    //                 trySendBlocking(Failure(mapInternalError(error)))
    //                 close()
    //             }
    //         },
    //     )
    //     awaitClose()
    // }

    /** The wallet's account status for the session's phone number (CheckMasterPassResult). */
    fun checkMasterPassEndUser() = callbackFlowResult { services, session, listener ->
        services.checkMasterPass(session.token, session.msisdn, listener)
    }

    /** The linked account's cards (GetCardsResult). */
    fun fetchMasterPassCards() = callbackFlowResult { services, session, listener ->
        services.getCards(session.token, session.msisdn, listener)
    }

    /** Links the wallet's cards to the shop; the wallet then asks for a one-time code (onVerifyUser). */
    fun linkCardToClient() = callbackFlowResult { services, session, listener ->
        services.linkCardToClient(session.token, session.msisdn, listener)
    }

    /** Asks the wallet to send a new one-time code for the session's pending transaction. */
    fun resendOtp() = callbackFlowResult { services, session, listener ->
        services.resendOtp(session.referenceNo, listener)
    }

    /** Deletes the linked account's card named [cardName] (DeleteCardResult). */
    fun deleteCard(cardName: String) = callbackFlowResult { services, session, listener ->
        services.deleteCard(session.token, cardName, session.msisdn, listener)
    }

    /**
     * A wallet call on the session that GetMasterPassConfigAndCheckUseCase set up, as one Result:
     * its result (or the verification it asks for) as a Success, its errors as a Failure. Without
     * a session the call is not made and the flow ends empty.
     */
    private inline fun callbackFlowResult(
        crossinline call: (com.masterpass.MasterPassServices, masterpass.Session, ResultListener) -> Unit,
    ) = callbackFlow<Result> {
        val services = masterPassClient.masterPassServices
        val session = masterPassClient.session
        if (services == null || session == null) close() else call(services, session, ResultListener(this))
        awaitClose()
    }

    private inner class ResultListener(private val scope: ProducerScope<Result>) :
        CheckMasterPassListener, GetCardsListener, DeleteCardListener, LinkCardToClientListener, ResendOtpListener {
        private fun send(result: Result) {
            scope.trySend(result)
            scope.close()
        }

        override fun onSuccess(result: CheckMasterPassResult) = send(Success(result, null))
        override fun onSuccess(result: GetCardsResult) = send(Success(result, null))
        override fun onSuccess(result: DeleteCardResult) = send(Success(result, null))
        override fun onSuccess(result: ServiceResult) = send(Success(result, null))
        override fun onVerifyUser(result: ServiceResult) = send(Success(result, null))
        override fun onServiceError(error: ServiceError?) =
            send(Failure(ServiceResultError(errorMessage = error?.responseDesc ?: "", errorCode = error?.responseCode)))
        override fun onInternalError(error: InternalError?) = send(Failure(mapInternalError(error)))
    }

    /**
     * A null error or an unlisted code falls through to internal_error. Only E001 produces
     * NoConnectionError; every other code becomes a ServiceResultError with a string resource.
     */
    internal fun mapInternalError(e: InternalError?): ErrorData = when (e?.errorCode) {
        "E001" -> NoConnectionError()
        "E002" -> ServiceResultError(errorMessageResId = R.string.amount_should_be_greater)
        "E003" -> ServiceResultError(errorMessageResId = R.string.card_holder_name_wrong)
        "E004" -> ServiceResultError(errorMessageResId = R.string.credit_card_number_invalid)
        "E005" -> ServiceResultError(errorMessageResId = R.string.token_cva_expired_tokenize_again)
        "E006" -> ServiceResultError(errorMessageResId = R.string.invalid_otp_code)
        "E007" -> ServiceResultError(errorMessageResId = R.string.invalid_otp_code_two_times)
        "E008" -> ServiceResultError(errorMessageResId = R.string.operation_failed)
        "E009" -> ServiceResultError(errorMessageResId = R.string.invalid_already_validated)
        "E010" -> ServiceResultError(errorMessageResId = R.string.transaction_has_currently_in_process)
        "E011" -> ServiceResultError(errorMessageResId = R.string.expiry_date)
        "E012" -> ServiceResultError(errorMessageResId = R.string._3D_security_failed)
        else -> ServiceResultError(errorMessageResId = R.string.internal_error)
    }

    /**
     * Saves latest MasterPass card id in local storage.
     */
    suspend fun saveLatestMasterPassCardId(id: String) {
        withContext(ioDispatcher) {
            // The core-ktx edit {} applies asynchronously by default. The key must match the one
            // read in MasterPassCardsLocalDataSource.
            localDataSource.sharedPreferences.edit {
                putString("selected_master_pass_token", id)
            }
        }
    }
}
