/*
 * Holds the favourite product ids in memory and signals each change. Every mutating call edits
 * favoriteIds, passes the set to the storage collector, then emits a Unit on updateFlow.
 * favoriteProductIds maps each signal to a copy of the set taken when the signal is collected, so
 * a slow collector sees the newest ids.
 */
package com.velvevex.repository.data.favoriteV2.source.local

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

class FavoriteLocalImpl {

    var lastProductId: String? = null

    val favoriteIds = mutableSetOf<String>()
    /**
     * A replay of one gives a new collector the last signal at once, but only after a first change
     * has happened; DROP_OLDEST means tryEmit never fails or suspends.
     */
    private val updateFlow = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

    private val storageLazy = lazy {
        object : FlowCollector<Set<String>> {
            override suspend fun emit(value: Set<String>) {
            }
        }
    }

    private val flowLazy = lazy {
        object : Flow<Unit> {
            override suspend fun collect(collector: FlowCollector<Unit>) {
                updateFlow.collect { collector.emit(it) }
            }
        }
    }

    suspend fun addFavoriteProduct(productId: String) {
        favoriteIds.add(productId)
        storageLazy.value.emit(favoriteIds)
        updateFlow.tryEmit(Unit)
    }

    suspend fun removeFavoriteProduct(productId: String) {
        favoriteIds.remove(productId)
        storageLazy.value.emit(favoriteIds)
        updateFlow.tryEmit(Unit)
    }

    suspend fun removeAllFavorites() {
        favoriteIds.clear()
        storageLazy.value.emit(favoriteIds)
        updateFlow.tryEmit(Unit)
    }

    /**
     * Duplicates in favoriteList collapse to one id.
     */
    suspend fun saveFavorites(favoriteList: List<String>) {
        favoriteIds.clear()
        favoriteIds.addAll(favoriteList)
        storageLazy.value.emit(favoriteIds)
        updateFlow.tryEmit(Unit)
    }

    /** The favourite product ids after each change, as the home list marks its products. */
    fun favoriteProductIds(): Flow<Set<String>> = flowLazy.value.map { favoriteIds.toSet() }
}
