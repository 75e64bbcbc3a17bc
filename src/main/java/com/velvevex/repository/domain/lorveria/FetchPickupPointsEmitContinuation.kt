@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.velvevex.repository.domain.lorveria

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the mapped pickup points collector's emit; resuming re-enters emit with this continuation.
 */
internal class FetchPickupPointsEmitContinuation(private val collector: FlowCollector<Any?>, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
  /**
   * Holds the latest resume outcome so that the re-entered emit can read it.
   */
  var result: kotlin.Result<Any?>? = null

  var label: Int = 0

  override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
    this.result = result
    // sign bit marks the continuation as resumed
    this.label = this.label or Int.MIN_VALUE
    val emit: suspend (Any?) -> Any? = collector::emit
    // Returns the suspension marker if emit suspends again; otherwise returns emit's own result.
    return emit.startCoroutineUninterceptedOrReturn(null, this)
  }
}
