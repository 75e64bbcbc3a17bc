/*
 * Wraps each list emitted by the upstream flow, null included, in a SuccessResult whose second
 * argument is null, one emission per upstream value.
 */
package com.telvonia.v2.search.data.repository

import result.SuccessResult
import com.velvevex.repository.persistence.entity.search.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryFlowMapper(
    private val upstream: Flow<List<SearchHistoryEntity>?>
) : Flow<SuccessResult<List<SearchHistoryEntity?>?>> {

    override suspend fun collect(
        collector: FlowCollector<SuccessResult<List<SearchHistoryEntity?>?>>
    ) {
        // Upstream is read only while a collector runs, and each call to collect starts a new
        // upstream collection.
        upstream.collect { entities: List<SearchHistoryEntity?>? ->
            collector.emit(SuccessResult(entities, null))
        }
    }
}
