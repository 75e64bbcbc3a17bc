/*
 * Holds the suspended state of a removePickupData call. When resumed, it saves the incoming result
 * and marks its label. It then calls removePickupData again, passing itself, so that function can
 * pick up from the saved label instead of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.velvevex.repository.domain.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of removePickupData; resuming re-enters removePickupData with this continuation.
 */
internal class RemovePickupDataContinuation(private val useCase: FetchStorePickupModeUseCase,
    completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  var spilledUseCase: FetchStorePickupModeUseCase? = null

  var result: kotlin.Result<Any?>? = null

  var label: Int = 0

  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    // sign bit marks the continuation as resumed
    this.label = this.label or Int.MIN_VALUE
    val removePickupData: suspend (Boolean) -> Any? = useCase::removePickupData
    // Returns the coroutine suspension marker if the re-entered call suspends again, otherwise its
    // direct result.
    return removePickupData.startCoroutineUninterceptedOrReturn(false, this)
  }
}
