/*
 * Holds one clause registration for a select instance: its argument, callbacks and clause, plus a
 * state object and clause index assigned after construction. dispose() releases that state
 * according to its runtime type.
 */
package app.select

import channels.SelectChannel

import clauses.ClauseCallback

import functions.InflateFunction

import handles.SelectWaiter

import query.SqlQuery

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegistration(
    @JvmField val selectInstance: kotlinx.coroutines.selects.b_2,
    @JvmField val argument: Any?,
    block: InflateFunction,
    onSelected: InflateFunction,
    resultHandler: SqlQuery?,
    clause: ClauseCallback,
    onComplete: InflateFunction?,
) {
    @JvmField
    val onSelected: Any
    @JvmField
    val resultHandler: SqlQuery?
    @JvmField
    val block: FunctionReferenceImpl
    @JvmField
    val clause: ClauseCallback
    @JvmField
    val onComplete: InflateFunction?
    @JvmField
    var state: Any? = null // SelectChannel or SelectWaiter, released by dispose()
    @JvmField
    var index = -1 // clause index

    /**
     * Only a SelectChannel or SelectWaiter state is released; null or any other state makes this a
     * no-op. A channel receives the current index, which is still -1 if it was never assigned.
     */
    fun dispose() {
        val state = state
        if (state is SelectChannel) {
            state.onCancellation(index, selectInstance.a)
        } else if (state is SelectWaiter) {
            state.dispose()
        }
    }

    init {
        this.block = block as FunctionReferenceImpl
        this.onSelected = onSelected
        this.resultHandler = resultHandler
        this.clause = clause
        this.onComplete = onComplete
    }
}
