package app.store2;

import app.location.Location2;

import app.analytics3.AnalyticsTracker;

import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse;
import mapper.LocationMapper;

/**
 * Holds the current store selection as a mutable Location2, next to an AnalyticsTracker and a
 * StoreUseCase supplied at construction.
 */
public final class StoreSession {
    public Location2 storeSelection;

    public final AnalyticsTracker storeSource;
    public final StoreUseCase storeRepository;

    public StoreSession(AnalyticsTracker storeSource, StoreUseCase storeRepository) {
        this.storeSource = storeSource;
        this.storeRepository = storeRepository;
    }

    /** Keeps the market location the server named for the selected district; null clears it. */
    public void setMarketInfo(LocationInfoResponse location) {
        // Converts the response through LocationMapper.toLocation and overwrites any earlier
        // selection.
        this.storeSelection = LocationMapper.toLocation(location);
    }
}
