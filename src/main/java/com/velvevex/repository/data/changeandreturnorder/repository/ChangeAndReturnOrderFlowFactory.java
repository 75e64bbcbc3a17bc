package com.velvevex.repository.data.changeandreturnorder.repository;

import app.ui.binding2.DelegateHolder;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;

import im.d_2;
import im.o_2;

import tm.B_2;
import tm.u_2;

public final class ChangeAndReturnOrderFlowFactory {
    public final DelegateHolder api;

    public ChangeAndReturnOrderFlowFactory(DelegateHolder api) {
        this.api = api;
    }

    /**
     * Change and return uploads take the same arguments and the same asResource flag; they differ
     * only in the repository step they wrap.
     */
    public final d_2 uploadInvoiceForChangeOrder(u_2 request, B_2 requirePlugin) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new ChangeAndReturnOrderRepositoryImpl$uploadInvoiceForChangeOrder$1(this, request, requirePlugin, null)), true);
    }

    /**
     * Keep this in step with uploadInvoiceForChangeOrder.
     */
    public final d_2 uploadInvoiceForReturnOrder(u_2 request, B_2 requirePlugin) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new ChangeAndReturnOrderRepositoryImpl$uploadInvoiceForReturnOrder$1(this, request, requirePlugin, null)), true);
    }

}
