package app.store2;

import app.location.Location2;

import app.analytics.AnalyticsTracker;

import com.velvevex.repository.domain.store.StoreUseCase;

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
}
