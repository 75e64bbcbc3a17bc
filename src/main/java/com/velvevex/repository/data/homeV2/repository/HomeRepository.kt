/*
 * Declares the home page's three fetches, each a Flow of ApiResult over one response type. The
 * product and banner fetches share WidgetRequest and WidgetContentResponse, while the widget list
 * uses WidgetsRequest.
 */
package com.velvevex.repository.data.homeV2.repository

import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetsRequest
import com.velvevex.repository.data.homeV2.source.remote.model.response.HomeResponse
import com.velvevex.repository.data.homeV2.source.remote.model.response.WidgetContentResponse
import kotlinx.coroutines.flow.Flow
import result.ApiResult

/**
 * The home page's data: its widget list and the contents of product and banner widgets.
 */
interface HomeRepository {

    fun fetchProductsWidget(request: WidgetRequest): Flow<ApiResult<WidgetContentResponse>>

    /**
     * Its HomeResponse holds the widget list and the pagination.
     */
    fun fetchWidgets(request: WidgetsRequest): Flow<ApiResult<HomeResponse>>

    fun fetchBannersWidget(request: WidgetRequest): Flow<ApiResult<WidgetContentResponse>>
}
