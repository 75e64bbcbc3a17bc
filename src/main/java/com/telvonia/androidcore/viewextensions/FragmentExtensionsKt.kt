package com.telvonia.androidcore.viewextensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Calls given [block] if fragment's view lifecycle is [Lifecycle.State.STARTED].
 * If lifecycle's [currentState][Lifecycle.getCurrentState] is lower than [Lifecycle.State.STARTED] waits for it to be [Lifecycle.State.STARTED].
 * If lifecycle is [Lifecycle.State.DESTROYED] is passed, exists without waiting for it to [Lifecycle.State.STARTED].
 */
inline fun Fragment.launchAndRepeatWithViewLifecycle(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    // viewLifecycleOwner throws when the fragment has no view, so call only while the view exists.
    viewLifecycleOwner.lifecycleScope.launch {
        // Each drop below STARTED cancels block, and each return to STARTED runs it again from the
        // start, so block must tolerate restarts.
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

/**
 * Runs [block] while the fragment itself is at least STARTED: it is cancelled below STARTED and
 * started again from the beginning on each return, like [launchAndRepeatWithViewLifecycle] but on
 * the fragment's own lifecycle, so it may be called before the view exists.
 */
inline fun Fragment.launchOnLifecycle(
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
