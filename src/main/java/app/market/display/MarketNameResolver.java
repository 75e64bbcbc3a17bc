package app.market.display;

import com.velvevex.repository.domain.store.StoreUseCase;

import quatavik.RepositoryHolder;

import app.embroidery.compose.CartItemHolder;

/**
 * Resolves the market display name based on whether market pickup is active.
 */
public final class MarketNameResolver {
    public final StoreUseCase marketSettings;
    public final RepositoryHolder preferenceStore;
    public final CartItemHolder repository;

    public MarketNameResolver(
        StoreUseCase marketSettings,
        RepositoryHolder preferenceStore,
        CartItemHolder repository
    ) {
        this.marketSettings = marketSettings;
        this.preferenceStore = preferenceStore;
        this.repository = repository;
    }

    /**
     * Returns the display name to show.
     * @param orderStoreName name used when market pickup is off (falls back to the current store when null)
     * @param isDelivery when non-null, used instead of the stored market pickup setting
     * @param extraStoreName name used when market pickup is on (falls back to the saved market name when null)
     */
    public String resolveDisplayName(String orderStoreName, Boolean isDelivery, String extraStoreName) {
        // A non-null isDelivery decides the branch, and true selects the market-name branch; only
        // when it is null is the stored marketSettings value read.
        boolean isMarketPickup = isDelivery != null
            ? isDelivery
            : marketSettings.isMarketPickup();

        if (isMarketPickup) {
            // The saved "display_name_for_market" entry may be absent, so a null result is
            // possible on this branch.
            return extraStoreName != null
                ? extraStoreName
                : preferenceStore.repository.preferences.sharedPreferences.getString("display_name_for_market", null);
        }

        return orderStoreName != null
            ? orderStoreName
            : repository.getStore().getName();
    }

    /**
     * This overload takes the same arguments in a different order, and all three fields are set
     * the same way.
     */
    public MarketNameResolver(
        StoreUseCase marketSettings,
        CartItemHolder repository,
        RepositoryHolder preferenceStore
    ) {
        this.marketSettings = marketSettings;
        this.repository = repository;
        this.preferenceStore = preferenceStore;
    }
}
