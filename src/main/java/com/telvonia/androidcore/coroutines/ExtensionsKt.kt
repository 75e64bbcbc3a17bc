package com.telvonia.androidcore.coroutines

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * The returned Job completes normally even when block throws, so callers never observe the
 * failure.
 */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job {
    return launch(EmptyCoroutineContext) {
        try {
            block()
        } catch (throwable: Throwable) {
            // Every failure, cancellation included, is logged instead of propagated
            Logger.error(throwable)
        }
    }
}

/** Starts [block] in this scope; a failure goes to the scope's handler. */
fun CoroutineScope.launchJob(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
