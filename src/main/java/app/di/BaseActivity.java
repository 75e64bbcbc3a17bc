/*
 * Base activity that owns the lazily built Hilt component manager and registers the appcompat
 * state provider and both ActivityInjector listeners in its constructor. generatedComponent and
 * componentManager share one manager, whose creation is guarded by lock.
 * getDefaultViewModelProviderFactory takes the key map and component builder from
 * ViewModelComponent. onCreate ties the creation extras to a retained holder and onDestroy clears
 * them, so the holder carries extras only while an instance is alive.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velvevex.telvonia.MainActivity;

import app.di2.ActivityComponentManager;
import app.di2.ComponentViewModel;
import app.di2.ExtrasHolder;
import app.ui.base.MainScreenSupplier;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import appcompat.CompatActivity;
import bottomnav.BottomNavigator;
import java.util.Map;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import savedstate.CompatStateProvider;
import viewmodel2.ActivityViewModelEntryPoint;
import viewmodel2.RetainedViewModelFactory;

public abstract class BaseActivity extends CompatActivity implements GeneratedComponentManagerHolder {
    public final Lazy binding;
    public final Lazy lazyDependency;
    public final Object lock;
    public volatile ActivityComponentManager componentManager;
    public ExtrasHolder extrasHolder;
    public boolean injected;
    public boolean initialized;

    public BaseActivity() {
        // Registered under the same key that the mode 1 ActivityInjector consumes, so the saved
        // appcompat state reaches the delegate on recreation.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new CompatStateProvider(this));
        addOnContextAvailableListener(new ActivityInjector(this, 1));
        MainScreenSupplier mainScreenSupplier = new MainScreenSupplier(this, 0);
        // Neither supplier runs here. Each value is built on its first getValue, for example
        // through getBinding.
        this.binding = LazyKt.lazy(mainScreenSupplier);
        this.lazyDependency = LazyKt.lazy(new MainScreenSupplier(this, 1));
        // Guards only the creation of componentManager inside componentManager().
        this.lock = new Object();
        this.initialized = false;
        // Added last, after initialized is set false. The cast makes construction throw
        // ClassCastException for any subclass that is not a MainActivity.
        addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // Each call builds a new view model factory map through createViewModelFactory.
        // The view model keys and the builder of a view model's component.
        Pair<Map<Class<?>, Boolean>, ViewModelComponentBuilder> createViewModelFactory = ((ViewModelComponent) EntryPoints.get(this, ActivityViewModelEntryPoint.class)).createViewModelFactory();
        // Throws NullPointerException here if the superclass returned no factory.
        defaultViewModelProviderFactory.getClass();
        ViewModelComponentBuilder viewModelComponentBuilder = createViewModelFactory.getSecond();
        Map<Class<?>, Boolean> viewModelKeys = createViewModelFactory.getFirst();
        // Listed view models come from their component; any other from the default factory.
        return new HiltViewModelFactory(viewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under lock stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final BottomNavigator getBinding() {
        return (BottomNavigator) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a GeneratedComponentManager, which leaves
        // extrasHolder null; onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Attach the creation extras to the holder kept by the retained component view model.
            ActivityComponentManager retained = (ActivityComponentManager) componentManager().componentContext;
            androidx.activity.ComponentActivity activity = retained.activity;
            androidx.activity.ComponentActivity componentContext = (androidx.activity.ComponentActivity) retained.componentContext;
            RetainedViewModelFactory factory = new RetainedViewModelFactory(componentContext, 1);
            // Looked up through a ViewModelProvider, so an existing ComponentViewModel for that
            // owner is reused rather than created again.
            ComponentViewModel viewModel = new ViewModelProvider(activity, factory).get(ComponentViewModel.class);
            this.extrasHolder = viewModel.cache;
            // Filled only when empty. onDestroy clears it, so each new instance sets its own
            // default creation extras.
            if (this.extrasHolder.payload == null) {
                this.extrasHolder.payload = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtrasHolder holder = this.extrasHolder;
        if (holder != null) {
            holder.payload = null;
        }
    }
}
