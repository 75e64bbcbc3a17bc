/*
 * Loads the user's express orders for the request's store and turns them into this widget's
 * content flow. isSupported accepts every widget, and isEmptyExpressWidget picks out express-order
 * widgets that still lack contents. fetchWidgetContents builds the remote flow, passes it through
 * the authentication gate, applies retryOn with the mapper's mapExpressOrderContents, and hands
 * the result with the widget to WidgetResultFlow.
 */
package com.velvevex.repository.domain.widgets

import app.home.widget.ExpressOrder
import app.home.widget.WidgetData
import com.velvevex.repository.data.homeV2.repository.HomeFlowFactory
import com.velvevex.repository.data.homeV2.source.remote.model.request.WidgetRequest
import com.velvevex.repository.data.retryOn
import com.velvevex.repository.domain.authentication.AuthenticationGate
import com.velvevex.repository.model.dto.StoreIdDto
import kotlinx.coroutines.flow.Flow
import mapper.ExpressOrderMapper
import widgets.WidgetContentUseCase
import widgets.WidgetResultFlow

class ExpressOrderWidgetUseCase(
    private val homeRepository: HomeFlowFactory,
    private val expressOrderMapper: ExpressOrderMapper,
    private val authenticationUseCase: AuthenticationGate
) : WidgetContentUseCase {

    override fun isSupported(widget: WidgetData): Boolean {
        return true
    }

    override fun isEmptyExpressWidget(widget: WidgetData): Boolean {
        // A widget of any other type is never reported empty, even with no contents; for an
        // express-order widget, both null and an empty list count as empty.
        return widget.widgetType == ExpressOrder.expressOrder
                && widget.expressOrderInfoContents.isNullOrEmpty()
    }

    override fun fetchWidgetContents(
        request: WidgetRequest,
        widget: WidgetData
    ): Flow<WidgetData> {
        val userExpressOrders = homeRepository.fetchUserExpressOrders(storeId = StoreIdDto(request.storeId))
        val contents = authenticationUseCase.authenticateErrorIfNotLoggedIn(userExpressOrders)
            .retryOn(expressOrderMapper::mapExpressOrderContents)
        // Attaches the loaded express order contents to the widget
        return WidgetResultFlow(contents, widget, 1)
    }
}
