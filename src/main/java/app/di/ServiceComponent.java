package app.di;

import app.di2.ActivityComponentSource;
import app.di2.RetainedLifecycleSource;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Retained-level component holding the app component; it is passed to ViewModelComponent and
 * MainComponent.
 */
public final class ServiceComponent implements ActivityComponentSource, RetainedLifecycleSource, GeneratedComponent {
    public final AppComponent appComponent;
    public final Provider<Object> provider;
    public final ServiceComponent selfRef = this;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Built once per component: the wrapped ServiceProvider creates a new CloseableSet on each
        // get, and DoubleCheck keeps the first.
        this.provider = DoubleCheck.provider(new ServiceProvider());
    }
}
