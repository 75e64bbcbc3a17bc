package app.store.session

import com.velvevex.repository.domain.store.StoreUseCase

/**
 * Whether a market is another than the selected one (moved here from ItemAnalyticsMapper).
 */
class MarketChecker(val storeProvider: StoreUseCase) {

	/**
	 * Returns false when the current market id is null or empty, or when itemId is null. It
	 * returns true only when both are known and differ.
	 */
	fun isDifferentMarket(itemId: String?): Boolean {
		val currentMarketId = storeProvider.storeRepository.remoteSource.storeInfo.marketId
		return !currentMarketId.isNullOrEmpty() && itemId != null && currentMarketId != itemId
	}
}
