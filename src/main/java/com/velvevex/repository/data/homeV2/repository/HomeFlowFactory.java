/*
 * Builds the home screen's remote loads from the stored DispatchHolder api: the widget list, the
 * products and banners widgets, and the user's express orders. Each method wraps, in an o_2, a
 * suspend block that holds this factory and its request. The three widget loads pass that o_2 to
 * asResource, with the flag true only for fetchWidgets. fetchUserExpressOrders instead passes it
 * to asResult$default and wraps the result in a second g_2.
 */
package com.velvevex.repository.data.homeV2.repository;

import app.ui.helpers.DispatchHolder;

import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource;
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest;
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest;
import com.velvevex.repository.model.dto.StoreIdDto;

import im.d_2;
import im.g_2;
import im.o_2;

public final class HomeFlowFactory {
    public final DispatchHolder api;

    public HomeFlowFactory(DispatchHolder api) {
        this.api = api;
    }

    public final d_2 fetchWidgets(WidgetsRequest userWidgetsApiRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new HomeRepositoryImpl$fetchWidgets$1(this, userWidgetsApiRequest, null)), true);
    }

    public final g_2 fetchUserExpressOrders(StoreIdDto storeIdDto) {
        // mask 2: the third argument takes its default value
        g_2 remoteFlow = LocalFirstOfflineRepositoryResource.asResult$default(new o_2(new HomeRepositoryImpl$fetchUserExpressOrders$1(this, storeIdDto, null)), false, null, 2);
        // The second block is built with the number 3 and no continuation, and it is paired with
        // the remote flow inside the new g_2 that the caller receives.
        return new g_2(remoteFlow, new HomeRepositoryImpl$fetchUserExpressOrders$2(3, null));
    }

    public final d_2 fetchProductsWidget(WidgetRequest widgetRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new HomeRepositoryImpl$fetchProductsWidget$1(this, widgetRequest, null)), false);
    }

    public final d_2 fetchBannersWidget(WidgetRequest widgetRequest) {
        return LocalFirstOfflineRepositoryResource.asResource(new o_2(new HomeRepositoryImpl$fetchBannersWidget$1(this, widgetRequest, null)), false);
    }

}
