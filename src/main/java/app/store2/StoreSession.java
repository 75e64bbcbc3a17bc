package app.store2;

import app.location.Location2;
import app.plus.store.PlusStoreInfo;

import app.analytics3.AnalyticsTracker;

import com.velvevex.repository.domain.store.StoreUseCase;
import com.velvevex.repository.v2.addressoperations.data.source.remote.model.response.LocationInfoResponse;
import com.velvevex.repository.v2.addressoperations.domain.model.LocationType;

public final class StoreSession {
    /**
     * The constructor never sets this, so it stays null until assigned.
     */
    public Location2 storeSelection;

    public final AnalyticsTracker storeSource;
    public final StoreUseCase storeRepository;

    public StoreSession(AnalyticsTracker storeSource, StoreUseCase storeRepository) {
        this.storeSource = storeSource;
        this.storeRepository = storeRepository;
    }

    /** Keeps the market location the server named for the selected district; null clears it. */
    public void setMarketInfo(LocationInfoResponse location) {
        this.storeSelection = toLocation(location);
    }

    private static Location2 toLocation(LocationInfoResponse response) {
        if (response == null) return null;
        LocationType type = null;
        for (LocationType t : LocationType.values()) {
            if (t.name().equalsIgnoreCase(response.getType())) type = t;
        }
        return new Location2(
            toLocation(response.getCity()),
            toLocation(response.getTown()),
            response.getCode() == null ? "" : response.getCode(),
            response.getName() == null ? "" : response.getName(),
            response.getPlusStoreResponse() == null ? null
                : new PlusStoreInfo(response.getPlusStoreResponse().getStore(), response.getPlusStoreResponse().getExpressDelivery()),
            response.getStore(),
            response.getExpressDelivery(),
            type
        );
    }
}
