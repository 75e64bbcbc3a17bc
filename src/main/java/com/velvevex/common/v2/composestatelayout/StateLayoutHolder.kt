/*
 * Keeps the current screen State in Compose snapshot state, so composables that read it recompose
 * when it changes. Each write to state passes through an observable delegate that forwards the new
 * value into the snapshot state. A map saver keeps the state across recreation.
 */
package com.velvevex.common.v2.composestatelayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.properties.Delegates

class StateLayoutHolder(
    initialState: State
) : StateLayoutState {

    /**
     * Referential equality means that a new but equal Loading or Info instance still notifies
     * readers, while assigning the same data object again does not.
     */
    private val stateValue = mutableStateOf(initialState, policy = referentialEqualityPolicy())

    override var state: State
        get() = stateValue.value
        set(value) {
            hasUpdatedValue = value
        }

    /** Shows [state]. */
    fun update(state: State) {
        this.state = state
    }

    // Every assignment is forwarded into the snapshot state
    private var hasUpdatedValue: State by Delegates.observable(state) { _, _, newValue ->
        stateValue.value = newValue
    }

    companion object {
        /**
         * Restoring works because State is Parcelable, which lets the saved map be stored in saved
         * instance state.
         */
        val saver = mapSaver<StateLayoutHolder>(
            save = {
                mapOf("state" to it.state)
            },
            restore = {
                StateLayoutHolder(it["state"] as State)
            }
        )


        @Composable
        fun rememberStateLayoutHolder(initialState: () -> State): StateLayoutHolder {
            return rememberSaveable(saver = saver) {
                StateLayoutHolder(initialState())
            }
        }
    }

}
