/*
 * Builds category and brand flows for the selected store. Each method reads the selected store id,
 * asks the repository with it, and maps each emitted response through
 * LocalFirstOfflineRepositoryResource.mapFlow.
 */
package com.velvevex.repository.domain.categories;

import categories.CategoriesMapper;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.categories.repository.CategoriesAndBrandsRepository;
import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.model.dto.StoreIdDto;

import kotlinx.coroutines.flow.Flow;

public final class CategoriesUseCase {

    public final CategoriesAndBrandsRepository repository;
    public final CategoriesMapper mapper;
    public final StoreUseCase storeInfo;

    public CategoriesUseCase(
            CategoriesAndBrandsRepository repository,
            CategoriesMapper mapper,
            StoreUseCase storeInfo) {
        this.repository = repository;
        this.mapper = mapper;
        this.storeInfo = storeInfo;
    }

    public final Flow<Object> fetchCategories() {
        String selectedStoreId = storeInfo.getSelectedStoreId();
        // With no store selected the request still goes out, with an empty id instead of null.
        StoreIdDto storeId = new StoreIdDto(selectedStoreId == null ? "" : selectedStoreId);
        // The mapper lambda casts each value to CategoriesResponse, so a value of another type
        // fails with ClassCastException inside the flow.
        return LocalFirstOfflineRepositoryResource.mapFlow(repository.fetchCategories(storeId),
                data -> mapper.invoke((com.velvevex.repository.data.categories.source.remote.model.CategoriesResponse) data));
    }

    /** The store's brands (the brand page's list), as fetchCategories, mapped by FetchBrandsResponseMapper. */
    public final Flow<Object> fetchBrands() {
        String selectedStoreId = storeInfo.getSelectedStoreId();
        StoreIdDto storeId = new StoreIdDto(selectedStoreId == null ? "" : selectedStoreId);
        // Each value is cast to BrandsResponse before mapping, with the same failure for any other
        // type.
        return LocalFirstOfflineRepositoryResource.mapFlow(repository.fetchBrands(storeId),
                data -> FetchBrandsResponseMapper.INSTANCE.invoke((com.velvevex.repository.data.categories.source.remote.model.BrandsResponse) data));
    }
}
