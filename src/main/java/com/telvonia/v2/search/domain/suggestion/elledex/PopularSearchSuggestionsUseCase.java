/*
 * Builds the popular-search-suggestions stream. It reads the selected store id, wraps it in a
 * StoreIdDto, requests popular searches from the repository, and maps each emitted response
 * through PopularSearchSuggestionsMapper.
 */
package com.telvonia.v2.search.domain.suggestion.elledex;

import kotlinx.coroutines.flow.Flow;

import mappers.PopularSearchSuggestionsMapper;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.model.dto.StoreIdDto;
import com.telvonia.v2.search.data.repository.SearchRepository;

import java.util.Optional;

public final class PopularSearchSuggestionsUseCase {
    public final SearchRepository repository;
    public final PopularSearchSuggestionsMapper mapper;
    public final StoreUseCase storeIdProvider;

    public PopularSearchSuggestionsUseCase(SearchRepository repository, PopularSearchSuggestionsMapper mapper, StoreUseCase storeIdProvider) {
        this.repository = repository;
        this.mapper = mapper;
        this.storeIdProvider = storeIdProvider;
    }

    /**
     * The store id is read once per call, so a later store change only takes effect on a new call.
     */
    public final Flow<Object> fetchElleDex() {
        // A missing store id is sent as an empty string.
        StoreIdDto dto = new StoreIdDto(Optional.ofNullable(storeIdProvider.getSelectedStoreId()).orElse(""));
        // The mapper function is applied to the repository's flow through mapFlow.
        return LocalFirstOfflineRepositoryResource.mapFlow(repository.fetchPopularSearches(dto), mapper::mapFromResponse);
    }
}
