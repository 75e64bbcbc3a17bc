/*
 * Exposes two invoice uploads, one for change orders and one for return orders, as flows of
 * Result2. Each method hands the stored API service and both of its multipart arguments to a
 * helper that builds the upload flow. It then passes that flow through FlowExtenstionKt.remote
 * with the flag true, so the two uploads differ only in which helper they call.
 */
package com.velvevex.repository.data.changeandreturnorder.repository;

import app.checkout.state.Result2;

import com.velvevex.repository.data.FlowExtenstionKt;
import com.velvevex.repository.data.changeandreturnorder.source.remote.ChangeAndReturnOrderApiService;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ChangeAndReturnOrderFlowFactory {
    public final ChangeAndReturnOrderApiService api;

    public ChangeAndReturnOrderFlowFactory(ChangeAndReturnOrderApiService api) {
        this.api = api;
    }

    public final Flow<Result2> uploadInvoiceForChangeOrder(MultipartBody.Part request, RequestBody requirePlugin) {
        return FlowExtenstionKt.remote(ChangeAndReturnOrderRepositoryImplUploadInvoiceForChangeOrderKt.uploadInvoiceForChangeOrderFlow(this.api, request, requirePlugin), true);
    }

    public final Flow<Result2> uploadInvoiceForReturnOrder(MultipartBody.Part request, RequestBody requirePlugin) {
        return FlowExtenstionKt.remote(ChangeAndReturnOrderRepositoryImplUploadInvoiceForReturnOrderKt.uploadInvoiceForReturnOrderFlow(this.api, request, requirePlugin), true);
    }

}
