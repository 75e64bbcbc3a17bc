package app.di2;

import app.core.ObjectHolder;
import app.di.ServiceComponent;

import androidx.lifecycle.c0_2;

/**
 * Holds `component` and `cache`; both live exactly as long as this view model.
 */
public final class ComponentViewModel extends c0_2 {
    public final ServiceComponent component;
    public final ObjectHolder cache;

    public ComponentViewModel(ServiceComponent serviceComponent, ObjectHolder objectHolder) {
        this.component = serviceComponent;
        this.cache = objectHolder;
    }

    // Notifies the retained lifecycle that this view model was cleared
    @Override
    public final void b() {
        ((dk.g_2) ((ServiceComponent) n9.c_2.e(LifecycleEntryPoint.class, this.component)).lifecycleProvider.get()).a();
    }
}
