package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Raises a one-off event that carries no value. */
fun trigger(event: MutableSharedFlow<Unit>) {
    event.tryEmit(Unit)
}
