/*
 * Backs a bottom sheet that sends a one-time SMS code and then saves a new card or retrieves a
 * saved one, publishing each outcome through LiveData fields the sheet observes. Text-change
 * handlers validate the masked phone and SMS-code inputs into error fields and recompute
 * isFormValid from those errors together with isOtpSent. Each network method launches on
 * viewModelScope with the injected dispatcher and collects its interactor's flow. A SuccessResult
 * becomes responseMessage plus a flag, and an ErrorResult becomes errorEvent. The two OTP senders
 * write isOtpSent, which canSubmit reads, so a send changes what the form reports.
 */
package com.velvevex.checkout.ui.summary

import android.text.Spannable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvevex.core.base.viewmodel.BaseViewModel
import com.velvevex.telvonia.R
import com.velvevex.repository.interactors.account.savedcards.RetrieveCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SaveCreditCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SendOtpForRetrieveCardInteractor
import com.velvevex.repository.interactors.account.savedcards.SendOtpInteractor
import com.velvevex.repository.model.dto.RetrieveCardDto
import com.velvevex.repository.model.dto.SaveCreditCardDto
import com.velvevex.repository.model.dto.SendOtpDto
import com.velvevex.repository.model.entities.BaseResponseMessage
import com.velvevex.repository.model.entities.account.savedcards.AllCardsEntity
import com.velvevex.repository.model.hybrisdto.PaymentDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.di.AppResources as ResourceProvider
import app.checkout.state.ErrorResult
import app.checkout.state.ErrorData as FailureReason
import result.SuccessResult
import app.common.sheet.createValidator
import validation2.ValidationRule

/**
 * All collaborators come in through the constructor: resourceProvider supplies the validation
 * messages, and each of the four interactors backs one public network method.
 */
class SaveCreditCardBottomViewModel(
    val resourceProvider : ResourceProvider,
    private val saveCreditCardInteractor: SaveCreditCardInteractor,
    private val sendOtpInteractor: SendOtpInteractor,
    private val sendOtpForRetrieveCardInteractor : SendOtpForRetrieveCardInteractor,
    private val retrieveCardInteractor: RetrieveCardInteractor,
    private val coroutineDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    var isPaymentInProgress: Boolean = false
    val spannableText: MutableLiveData<Spannable> = MutableLiveData()
    // The storage terms' two links, as the sheet's text spans set them (ClickableLinkSpan 0 and 1).
    val lidioPassTxt2: MutableLiveData<String> = MutableLiveData()
    val lidioPassTxt3: MutableLiveData<String> = MutableLiveData()
    private val isEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val messageText: MutableLiveData<String> = MutableLiveData()
    val titleText: MutableLiveData<String> = MutableLiveData()
    val isSaveSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    /**
     * Card fields for saveCreditCard; it starts as an empty PaymentDetails and may be set to null,
     * in which case holder name, number and expiry all go out as null.
     */
    var paymentDetails: PaymentDetails? = PaymentDetails()

    /**
     * Starts false so the non-null assertion in canSubmit holds before any code is sent; only the
     * two OTP senders change it, to true on success and false on error.
     */
    val isOtpSent : MutableLiveData<Boolean> = MutableLiveData(false)

    val responseMessage : MutableLiveData<BaseResponseMessage> = MutableLiveData()

    val errorEvent : MutableLiveData<FailureReason> = MutableLiveData()

    val phoneNumber: MutableLiveData<String> = MutableLiveData("")
    /**
     * Null means the last check passed; a string is the message to show. smsCodeError follows the
     * same rule.
     */
    val phoneError: MutableLiveData<String?> = MutableLiveData()
    val smsCode: MutableLiveData<String?> = MutableLiveData("")
    val smsCodeError: MutableLiveData<String?> = MutableLiveData()

    /**
     * Recomputed from canSubmit after each validated keystroke; the bare-mask branch sets
     * phoneError without updating it.
     */
    val isFormValid: MutableLiveData<Boolean> = MutableLiveData(false)


    override suspend fun loadData() {}

    /**
     * Yields true unless both error fields are null and an OTP has been sent; with no errors and
     * isOtpSent false it returns true, and after a successful send it returns false.
     */
    fun canSubmit() = !(phoneError.value == null && smsCodeError.value == null && isOtpSent.value!!)



    fun onPhoneTextChanged(text: CharSequence) {
        // "(5__)___-__-__" is the phone input mask with no digits entered
        if (text.toString() != "(5__)___-__-__" && text.toString() != "") {

            // Dashes are removed so only leftover mask underscores matter: "(532)123-45-6_"
            // becomes "(532)123456_", which still holds an underscore and sets the length error,
            // while a complete number passes; phoneNumber keeps the raw masked text.
            val result = text.toString().replace("-", "").trim()
            phoneNumber.value = text.toString()
            result.createValidator()
                .apply {
                    addRule(object : ValidationRule(resourceProvider.getString(R.string.account_address_tel_length_error)) {
                        override fun isValid(text: String) = !text.contains("_")
                    })
                    onError { phoneError.value = it }
                    onSuccess { phoneError.value = null }
                }
                .validate()

            isFormValid.value = canSubmit()
        } else if (text.toString() == "(5__)___-__-__") {

            // An empty string matches neither branch, so nothing changes; only the bare mask
            // reports the empty-number error.
            phoneError.value = resourceProvider.getString(R.string.account_address_tel_empty_error)

        }
    }

    fun onSmsCodeTextChanged(text: CharSequence) {
        // Mask underscores are stripped before the required rule, so "____" becomes empty and
        // fails, while smsCode keeps the raw text with underscores.
        val result = text.toString().replace("_", "").trim()

        smsCode.value = text.toString()
        result.createValidator()
            .apply {
                addRequiredRule(resourceProvider.getString(R.string.this_place_is_required_error))
                onError { smsCodeError.value = it }
                onSuccess { smsCodeError.value = null }
            }
            .validate()

        isFormValid.value = canSubmit()
    }





    /**
     * Requests a saved card by id and token. On success it reports through the same
     * responseMessage and isSaveSuccess as saveCreditCard, so observers cannot tell the two apart;
     * each emission of the flow is handled in turn.
     */
    fun retrieveCard(cardId : String,
                     token : String) {

        viewModelScope.launch(coroutineDispatcher) {

            retrieveCardInteractor(
                RetrieveCardInteractor.Params(
                    RetrieveCardDto(
                        cardId,
                        token
                    )
                )
            )
                .collect {response ->

                    when(response){

                        is SuccessResult ->{

                            val data = response.data

                            responseMessage.value = response.responseMessage

                            isSaveSuccess.value = true



                        }
                        is ErrorResult ->{

                            errorEvent.value = response.reason
                        }

                    }

                }
        }

    }


    fun saveCreditCard(saveAsAlias : String,
                       securityCode : String){

        viewModelScope.launch(coroutineDispatcher) {

            // If paymentDetails is null every card field is null; the expiry values are converted
            // with toInt before they go into the DTO.
            val saveCreditCardDto = SaveCreditCardDto(
                saveAsAlias,
                securityCode,

                paymentDetails?.accountHolderName,
                paymentDetails?.cardNumber,
                paymentDetails?.expiryMonth?.toInt(),
                paymentDetails?.expiryYear?.toInt()
            )

            saveCreditCardInteractor(
               Kf.SaveCreditCardParams(
                   saveCreditCardDto
               )
            ).collect {

                response ->

                when(response){

                    is SuccessResult ->{

                        val data = response.data

                        responseMessage.value = response.responseMessage

                        isSaveSuccess.value = true

                    }

                    is ErrorResult ->{

                        errorEvent.value = response.reason
                    }

                }
            }
        }

    }





    /**
     * The parameter shadows the phoneNumber LiveData, so the number sent is the argument as given,
     * not the field's stored masked text.
     */
    fun sendOTP(phoneNumber : String){

        viewModelScope.launch(coroutineDispatcher) {

            sendOtpInteractor(SendOtpInteractor.Params(
                SendOtpDto(
                    phoneNumber
                )
            )).collect { response ->

                when(response){
                    is SuccessResult ->{

                        val data = response.data

                        // A success makes isOtpSent true, which turns canSubmit false once no
                        // input errors remain.
                        isOtpSent.value = true

                        responseMessage.value = response.responseMessage

                    }
                    is ErrorResult ->{

                        // An error resets the flag to false even if an earlier send succeeded.
                        isOtpSent.value = false

                        errorEvent.value = response.reason

                    }
                }

            }
        }

    }

    /**
     * Handled like sendOTP, but the code is requested for an existing card id instead of a phone
     * number; both share isOtpSent, so whichever result arrives last decides its value.
     */
    fun sendOtpForRetrieveCard(cardId : String){

        viewModelScope.launch(coroutineDispatcher) {

            sendOtpForRetrieveCardInteractor(
                SendOtpForRetrieveCardInteractor.Params(
                    cardId
                )
            )
                .collect { response ->

                    when(response){

                        is SuccessResult ->{

                            val data = response.data

                            isOtpSent.value = true

                            responseMessage.value = response.responseMessage

                        }
                        is ErrorResult ->{

                            isOtpSent.value = false

                            errorEvent.value = response.reason

                        }

                    }

                }
        }

    }


}
