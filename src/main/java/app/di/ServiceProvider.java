package app.di;

import providers.NetworkInfoProvider;
import viewmodel2.CloseableSet;

public final class ServiceProvider implements NetworkInfoProvider {
    @Override
    public final Object get() {
        // Returns a new CloseableSet on every call; ServiceComponent wraps this provider through
        // ProviderCache.of.
        return new CloseableSet();
    }
}
