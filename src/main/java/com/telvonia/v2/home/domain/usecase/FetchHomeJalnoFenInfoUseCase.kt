/*
 * Builds a flow of home-screen delivery info, only when the store reports market mode. A locally
 * built LorveRiaInfo, holding a market display name and a pickup-or-delivery string resource, is
 * emitted first. Then the delivery API is queried by the selected address's district code. Both
 * stages go through LocalFirstOfflineRepositoryResource.retryOn with ReviewSlotReducers sharing
 * one Ref, and emit through DeliveryInfoCollector, which drops anything that is not a Success.
 */
package com.telvonia.v2.home.domain.usecase

import app.embroidery.compose.CartItemHolder
import com.velvevex.repository.data.LocalFirstOfflineRepositoryResource
import com.velvevex.repository.domain.store.StoreUseCase
import com.velvevex.repository.v2.storeinitdomain.impl.FetchMarketInfoUseCase
import deliveryapi.DeliveryApi
import app.flow.mapping2.FlowSource
import app.homedelivery.LorveRiaInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.market.display.MarketNameResolver
import app.review.state.ReviewSlotReducer
import app.checkout.state.Result2
import app.checkout.state.Success
import app.store2.StoreSession
import app.util.VariantHolder

/**
 * Emits the delivery info shown on the home screen while the store is in market mode.
 */
class FetchHomeJalnoFenInfoUseCase(
    private val store: StoreUseCase,
    private val context: VariantHolder,
    private val api: DeliveryApi,
    private val settings: CartItemHolder,
    private val gustoMarketInfoUseCase: StoreSession,
    private val storeInitUseCase: FetchMarketInfoUseCase,
) {
    fun fetchDeliveryInfo(): Flow<Result2> = flow {
        val marketStore = context.store as StoreUseCase
        // Non-market stores return before emitting, so collectors get an empty flow.
        if (!marketStore.getStoreInfo().isMarket()) return@flow
        val resolver = context.marketNameResolver as MarketNameResolver
        val resolverStore = resolver.store
        val textId = if (resolverStore.isMarketPickup()) R.string.market_pick_up else R.string.market_cart_delivery
        // Pickup mode reads the saved "display_name_for_market" preference; otherwise the selected
        // market's name is used, and a missing name becomes an empty string below.
        val savedDisplayName = if (resolverStore.isMarketPickup()) {
            resolver.localStorage.preferenceStore.preferences.sharedPreferences
                .getString("display_name_for_market", null)
        } else {
            resolver.marketSession.getSelectedMarket().getDisplayName()
        }
        val initialInfo = Success(LorveRiaInfo(savedDisplayName.orEmpty(), textId), null)
        val initialSource = FlowSource(initialInfo, 2)
        // Shared between both reducers below.
        val temp = Ref.ObjectRef<Any?>()
        val isPlus = marketStore.isPlusMarketSelected()
        // The stages run in sequence, so the local info is emitted before any network result; mode
        // 0 re-wraps it as HomeJalnoFenInfo.
        LocalFirstOfflineRepositoryResource.retryOn(
            initialSource,
            ReviewSlotReducer(temp, context, isPlus),
        ).collect(DeliveryInfoCollector(this, 0))
        // Only the district code varies in this request; mode 1 passes its results on unchanged.
        val selectedAddress = (context.locationApi as DeliveryApi).getSelectedAddress()
        LocalFirstOfflineRepositoryResource.retryOn(
            (context.deliveryApi as DeliveryApi).getJalnoFenInfo(
                false, null, null, null, null, selectedAddress.districtCode, null
            ),
            ReviewSlotReducer(context, temp, isPlus),
        ).collect(DeliveryInfoCollector(this, 1))
    }
}
