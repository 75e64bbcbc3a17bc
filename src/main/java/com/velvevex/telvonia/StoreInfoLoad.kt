/*
 * Waits for the store-info job on the main dispatcher; only once that returns is the market change
 * flag cleared and callback run.
 */
package com.velvevex.telvonia

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

import kotlin.jvm.internal.Ref

private suspend inline fun MainViewModel.loadStoreInfo(
    crossinline callback: () -> Unit,
    job: Ref.ObjectRef<Deferred<*>>
) {
    withContext(Dispatchers.Main) {
        storeInfoAwaitDelay(job)
    }
    sharedValues.setChangeMarketNameOrId(false)
    callback()
}
