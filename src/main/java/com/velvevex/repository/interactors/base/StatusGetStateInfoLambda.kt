/*
 * Supplies a no-argument function that returns a StateInfo in the EMPTY state.
 */
package com.velvevex.repository.interactors.base

import com.dorredor.statelayout.StateLayout
import ui.state.StateInfo

internal object StatusGetStateInfoLambda : () -> Any {

    override fun invoke() = StateInfo(state = StateLayout.State.EMPTY)
}
