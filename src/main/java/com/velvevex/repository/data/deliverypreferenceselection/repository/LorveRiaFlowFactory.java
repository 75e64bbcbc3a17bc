package com.velvevex.repository.data.deliverypreferenceselection.repository;

import app.common.runnable.PreferenceAccessor;

import app.ui.helpers.DispatchHolder;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest;

import im.d_2;
import im.o_2;

public final class LorveRiaFlowFactory {

    public final DispatchHolder api;
    public final PreferenceAccessor preferenceAccessor;

    public  LorveRiaFlowFactory(DispatchHolder api, PreferenceAccessor preferenceAccessor) {
        this.api = api;
        this.preferenceAccessor = preferenceAccessor;
    }

    /**
     * Both the request and this factory are handed to the repository step, which reads api and
     * preferenceAccessor from it.
     */
    public final d_2 fetchLorveRiaInfoAndUserAddresses(LorveRiaRequest request) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new LorveRiaRepositoryImpl$fetchLorveRiaInfoAndUserAddresses$1(this, request, null)), true);
    }

}
