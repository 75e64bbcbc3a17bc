package app.di;

import app.di2.ActivityComponentSource;
import app.di2.RetainedLifecycleSource;
import components.ComponentHolder;
import providers.NetworkInfoProvider;
import providers.ProviderCache;

/**
 * Retained-level component holding the app component; it is passed to ViewModelComponent and
 * MainComponent.
 */
public final class ServiceComponent implements ActivityComponentSource, RetainedLifecycleSource, ComponentHolder {
    public final AppComponent appComponent;
    public final NetworkInfoProvider provider;
    public final ServiceComponent selfRef = this;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Built once per component. The wrapped ServiceProvider itself creates a new CloseableSet
        // on each get.
        this.provider = ProviderCache.of(new ServiceProvider());
    }
}
