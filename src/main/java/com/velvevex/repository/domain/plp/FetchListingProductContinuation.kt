/*
 * Holds the suspended state of SwitchingCollector.emit. When resumed, invokeSuspend saves the
 * outcome in result, marks label, and calls emit again with this same continuation so emit can
 * carry on from the recorded step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velvevex.repository.domain.plp

import app.di.SwitchingCollector

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.velvevex.repository.domain.plp.FetchListingUseCase\$fetchListingProduct\$\$inlined\$map\$1\$2", f = "FetchListingUseCase.kt", l = [219], m = "emit")
internal class FetchListingProductContinuation(@JvmField val collector: SwitchingCollector, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    /**
     * The step emit had reached. emit reads it back when it is called again with this
     * continuation.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to the standard library, and the file-level suppression makes
        // it reachable here. On failure it holds the failure wrapper, not a thrown exception.
        this.result = result.value
        // The sign bit tells emit that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return this.collector.emit(null, this)
    }
}
