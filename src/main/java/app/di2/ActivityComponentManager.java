package app.di2;

import app.di.BaseActivity;
import app.di.ServiceComponent;
import app.di.ViewModelComponent;

import android.app.Application;

import androidx.activity.k_2;

/**
 * Lazily builds one component per manager and returns the same object on every later call.
 */
public final class ActivityComponentManager implements gk.b_2 {
    public volatile gk.a_2 generatedComponent;
    // 0 builds the activity component, 1 keeps the retained component in a view model
    public final int switchId;
    public final Object lock;
    public final k_2 activity;
    public final Object componentContext;

    public ActivityComponentManager(BaseActivity activity) {
        this.switchId = 0;
        this.lock = new Object();
        this.activity = activity;
        // The nested manager (`switchId` 1) uses the activity itself as its context.
        this.componentContext = new ActivityComponentManager((k_2) activity);
    }

    @Override
    public final Object a() {
        switch (this.switchId) {
            case 0:
                // Double-checked locking. The field is volatile so other threads never see a
                // partly built component.
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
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
                            k_2 activity = this.activity;
                            // The component comes from a `ComponentViewModel` looked up for this
                            // activity.
                            this.generatedComponent = ((ComponentViewModel) new Y3.d_2(activity, new dk.d_2((k_2) this.componentContext, 1)).h(ComponentViewModel.class)).component;
                        }
                    }
                }
                return this.generatedComponent;
        }
    }

    public ViewModelComponent createComponent() {
        BaseActivity activity = (BaseActivity) this.activity;
        // The Application must implement `gk.b_2`. The error message singles out a plain,
        // unsubclassed Application.
        if (activity.getApplication() instanceof gk.b_2) {
            // The entry point is read from the nested manager, so the retained component supplies
            // `appComponent` and `serviceComponent`.
            ServiceComponent component = (ServiceComponent) n9.c_2.e(ActivityEntryPoint.class, (ActivityComponentManager) this.componentContext);
            ServiceComponent serviceComponent = component.serviceComponent;
            return new ViewModelComponent(component.appComponent, serviceComponent, activity);
        }
        throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + (Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass()));
    }

    public ActivityComponentManager(k_2 activity) {
        this.switchId = 1;
        this.lock = new Object();
        this.activity = activity;
        this.componentContext = activity;
    }
}
