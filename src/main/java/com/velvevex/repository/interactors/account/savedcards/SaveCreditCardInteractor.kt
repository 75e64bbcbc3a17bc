/*
 * Forwards card-saving calls to the network source and emits each result unchanged into the
 * caller's collector, one emission per call. The kind given to the constructor picks the call: 0
 * saves a card, and any other value sends an OTP.
 */
package com.velvevex.repository.interactors.account.savedcards

import Kf.SaveCreditCardParams
import Kf.SendOtpParams
import com.velvevex.repository.interactors.base.BaseInteractor
import com.velvevex.repository.sources.NetworkSource
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.state.Request
import result.ApiResult

class SaveCreditCardInteractor(@JvmField val kind: Int) : BaseInteractor<Any, Request>() {

  override suspend fun run(collector: FlowCollector<ApiResult<Any>>, request: Request) {
    return when (kind) {
      // The cast throws when the request does not match the kind, for example kind 0 given
      // SendOtpParams.
      0 -> saveCreditCard(collector, request as SaveCreditCardParams)
      else -> sendOtp(collector, request as SendOtpParams)
    }
  }

  suspend fun saveCreditCard(
    emitter: FlowCollector<ApiResult<Any>>,
    params: SaveCreditCardParams
  ) {
    val response = networkSource.saveCreditCard(params.saveCreditCardDto)
    emitter.emit(response)
  }

  internal suspend fun sendOtp(
    emitter: FlowCollector<ApiResult<Any>>,
    params: SendOtpParams
  ) {
    emitter.emit(networkSource.sendOtpForCardSave(params.sendOtpDto))
  }

  @Inject
  lateinit var networkSource: NetworkSource
}
