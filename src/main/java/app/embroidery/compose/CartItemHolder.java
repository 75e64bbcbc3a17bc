package app.embroidery.compose;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ServiceComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import injection.ViewModelBindings;

/**
 * One holder class for several roles; kind picks the role. Kind 6 is the view model component's
 * builder that ViewModelComponent.createViewModelFactory hands to Hilt's HiltViewModelFactory: it
 * keeps the app and retained components and builds a ViewModelBindings per view model.
 */
public final class CartItemHolder implements ViewModelComponentBuilder {
    public final int kind;
    public final Object appComponent;
    public final Object serviceComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public CartItemHolder(int kind, Object appComponent, Object serviceComponent) {
        this.kind = kind;
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        handle.getClass();
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        lifecycle.getClass();
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        switch (this.kind) {
            default:
                // Both are required, as in the generated builder; the lifecycle is not kept by the
                // bindings.
                Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
                Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
                return new ViewModelBindings((AppComponent) this.appComponent, (ServiceComponent) this.serviceComponent, this.savedStateHandle);
        }
    }
}
