/*
 * Waits for the given deferred job, then pauses a further 100 milliseconds.
 */
package com.velvevex.telvonia

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

internal suspend inline fun storeInfoAwaitDelay(job: Ref.ObjectRef<Deferred<*>>) {
    job.element.await()
    delay(100)
}
