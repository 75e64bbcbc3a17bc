/*
 * Turns one remote call, fetchUserAllAddressForMarket on the stored API service, into a flow of
 * Result2. The request is captured in a lambda that takes a continuation, and FlowKt.asFlow
 * invokes that lambda only when the flow is collected. The resulting flow goes to
 * AsResourceKt.asResource with the flag true and a null third argument.
 */
package com.velvevex.repository.data.deliverypreferenceselection.repository;

import app.common.runnable.PreferenceAccessor;

import app.checkout.state.Result2;

import com.velvevex.repository.data.AsResourceKt;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.LorveRiaApiService;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaRequest;
import com.velvevex.repository.data.deliverypreferenceselection.source.remote.model.LorveRiaResponse;
import com.velvevex.repository.model.entities.BaseApiResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Response;

public final class LorveRiaFlowFactory {

    public final LorveRiaApiService api;
    public final PreferenceAccessor preferenceAccessor;

    public  LorveRiaFlowFactory(LorveRiaApiService api, PreferenceAccessor preferenceAccessor) {
        this.api = api;
        this.preferenceAccessor = preferenceAccessor;
    }

    public final Flow<Result2> fetchLorveRiaInfoAndUserAddresses(LorveRiaRequest request) {
        // A Function1 that takes a Continuation is how a suspend function returning the Response
        // appears from Java. The lambda returns either the response or a suspension marker, and
        // the request it captures must not change before collection.
        final Function1<Continuation<? super Response<BaseApiResponse<LorveRiaResponse>>>, Object> call = continuation -> api.fetchUserAllAddressForMarket(request, continuation);
        return AsResourceKt.asResource((Flow) FlowKt.asFlow(call), true, null);
    }

}
