/*
 * Activity component manager that runs in one of two modes, fixed at construction. The mode-0
 * manager is built from a BaseActivity and creates a mode-1 partner for the same activity. On the
 * first request, mode 0 builds a ViewModelComponent from the retained component. The partner reads
 * that retained component out of a ComponentViewModel, so it lasts as long as that view model is
 * kept. Both modes build their component lazily and at most once, using double-checked locking on
 * a private lock.
 */
package app.di2;

import app.di.BaseActivity;
import app.di.ServiceComponent;
import app.di.ViewModelComponent;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
    /**
     * Written once under the lock and only read after that. It is volatile so that the unlocked
     * null check never sees a half-built object.
     */
    public volatile Object generatedComponent;
    // 0 builds the activity component, 1 keeps the retained component in a view model
    public final int switchId;
    public final Object lock;
    public final ComponentActivity activity;
    /**
     * In mode 0 this holds the mode-1 partner, which createComponent passes to EntryPoints.get. In
     * mode 1 it holds the activity, which is handed to the view model factory.
     */
    public final Object componentContext;

    public ActivityComponentManager(BaseActivity activity) {
        this.switchId = 0;
        this.lock = new Object();
        this.activity = activity;
        this.componentContext = new ActivityComponentManager((ComponentActivity) activity);
    }

    @Override
    public final Object generatedComponent() {
        switch (this.switchId) {
            case 0:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        // Checked again under the lock, because another thread may have built the
                        // component while this one was waiting.
                        if (this.generatedComponent == null) {
                            this.generatedComponent = createComponent();
                        }
                    }
                }
                return this.generatedComponent;
            default:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            ComponentActivity activity = this.activity;
                            // ViewModelProvider returns the ComponentViewModel already stored for
                            // this activity's view model store, or creates one through the
                            // factory. As a result, a recreated activity that keeps the same store
                            // gets the same retained component back.
                            this.generatedComponent = new ViewModelProvider(activity, new viewmodel2.RetainedViewModelFactory((ComponentActivity) this.componentContext, 1)).get(ComponentViewModel.class).component;
                        }
                    }
                }
                return this.generatedComponent;
        }
    }

    public ViewModelComponent createComponent() {
        BaseActivity activity = (BaseActivity) this.activity;
        // The Application must implement GeneratedComponentManager. The error message singles out a plain,
        // unsubclassed Application.
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            // EntryPoints.get calls the partner's generatedComponent, so this line triggers the
            // mode-1 view model lookup.
            ServiceComponent component = (ServiceComponent) EntryPoints.get((ActivityComponentManager) this.componentContext, ActivityComponentSource.class);
            ServiceComponent serviceComponent = component.selfRef;
            return new ViewModelComponent(component.appComponent, serviceComponent, activity);
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass()));
    }

    public ActivityComponentManager(ComponentActivity activity) {
        this.switchId = 1;
        this.lock = new Object();
        this.activity = activity;
        this.componentContext = activity;
    }
}
