package app.di;

import dagger.internal.Provider;
import viewmodel2.CloseableSet;

public final class ServiceProvider implements Provider<Object> {
    @Override
    public final Object get() {
        // Returns a new CloseableSet on every call; ServiceComponent wraps this provider through
        // DoubleCheck.provider.
        return new CloseableSet();
    }
}
