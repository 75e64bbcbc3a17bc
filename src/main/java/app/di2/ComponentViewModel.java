/*
 * A ViewModel that keeps a ServiceComponent and an ExtrasHolder for as long as the view model
 * lives. When it is cleared, it closes everything in the component's retained lifecycle set.
 */
package app.di2;

import app.di.ServiceComponent;

import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import viewmodel2.CloseableSet;

public final class ComponentViewModel extends ViewModel {
    /**
     * Read by the mode-1 ActivityComponentManager as the retained component.
     */
    public final ServiceComponent component;
    public final ExtrasHolder cache;

    public ComponentViewModel(ServiceComponent serviceComponent, ExtrasHolder objectHolder) {
        this.component = serviceComponent;
        this.cache = objectHolder;
    }

    // Notifies the retained lifecycle that this view model was cleared
    @Override
    public final void onCleared() {
        ((CloseableSet) ((ServiceComponent) EntryPoints.get(this.component, RetainedLifecycleSource.class)).provider.get()).closeAll();
    }
}
