/*
 * Requests address locations for a store and maps each response with LocationMapper.
 * fetchLocations settles the store id, builds an AddressLocationRequest and maps the repository
 * flow. fetchLocationsDefault supplies fixed city-only, Turkish arguments.
 */
package com.velvevex.repository.v2.addressoperations.domain;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.v2.addressoperations.data.repository.AddressRepository;
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.request.AddressLocationRequest;

import kotlinx.coroutines.flow.Flow;

import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationsResponse;
import mapper.LocationMapper;


public final class AddressLocationUseCase {

    public final AddressRepository repository;
    public final StoreUseCase storeInfo;
    public final LocationMapper mapper;

    public AddressLocationUseCase(
            AddressRepository repository,
            StoreUseCase storeInfo,
            LocationMapper mapper
    ) {
        this.repository = repository;
        this.storeInfo = storeInfo;
        this.mapper = mapper;
    }

    // Cities only, in Turkish; when the mask has the 4 flag the store id falls back to the selected store.
    public static Flow<Object> fetchLocationsDefault(
            AddressLocationUseCase useCase,
            String storeId,
            int mask) {
        // For mask 5, 5 & 4 is 4, so null is passed and the selected store is used. For mask 3, 3
        // & 4 is 0, so storeId is passed as given, and a null storeId still falls back.
        return useCase.fetchLocations(true, false, "tr", (mask & 4) != 0 ? null : storeId);
    }

    public final Flow<Object> fetchLocations(
            boolean hasCity,
            boolean hasDistrict,
            String languageCode,
            String storeId) {
        // The order of choice is the given storeId, then the selected store, then an empty string,
        // so the request never carries a null id.
        String selectedStoreId = storeId;
        if (selectedStoreId == null) {
            selectedStoreId = storeInfo.getSelectedStoreId();
            if (selectedStoreId == null) {
                selectedStoreId = "";
            }
        }

        // The constructor takes languageCode first, then the two flags, then the store id, an
        // order that differs from this method's parameters.
        AddressLocationRequest request = new AddressLocationRequest(languageCode, hasCity, hasDistrict, selectedStoreId);
        Flow response = repository.fetchLocations(request);
        // Each emitted value is cast to LocationsResponse before LocationMapper.mapFromResponse
        // maps it.
        return LocalFirstOfflineRepositoryResource.mapFlow(response,
                data -> LocationMapper.mapFromResponse((LocationsResponse) data));
    }
}
