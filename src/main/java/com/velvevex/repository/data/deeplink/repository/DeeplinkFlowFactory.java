/*
 * Builds the deeplink lookup for a DeeplinkRequest. fetchDeeplinkByWebUrl captures this factory
 * and the request in a suspend block, wraps it in an o_2 and hands it to asResource with the flag
 * false.
 */
package com.velvevex.repository.data.deeplink.repository;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.deeplink.source.remote.model.DeeplinkRequest;

import im.d_2;
import im.o_2;

import adapters.AdapterDiffDispatcher;

public final class DeeplinkFlowFactory {

    public final AdapterDiffDispatcher api;

    public DeeplinkFlowFactory(AdapterDiffDispatcher api) {
        this.api = api;
    }

    public final d_2 fetchDeeplinkByWebUrl(DeeplinkRequest deeplinkRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new DeeplinkRepository$fetchDeeplinkByWebUrl$1(this, deeplinkRequest, null)), false);
    }
}
