package app.di2;

import app.di.AppComponent;
import app.di.MainComponent;
import app.di.ServiceComponent;
import app.di.ViewModelComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Lazily builds one component per manager; after the first call, the same object is always
 * returned.
 */
public final class FragmentComponentManager implements GeneratedComponentManager<Object> {
    public volatile Object generatedComponent;
    // 1 builds the fragment component (the application component comes from the library's
    // ApplicationComponentManager, which App uses)
    public final int switchId;
    public final Object lock;
    public final Object fragment;

    /**
     * Peels `ContextWrapper` layers and stops at the first Activity or non-wrapper. Null comes
     * back unchanged.
     */
    public static final Context unwrapContext(Context context) {
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.switchId) {
            default:
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            this.generatedComponent = createComponent();
                        }
                    }
                }
                return this.generatedComponent;
        }
    }

    public MainComponent createComponent() {
        Fragment fragment = (Fragment) this.fragment;
        // Checked first, since the `getHost` calls below need a host.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The host must implement `GeneratedComponentManager`; otherwise the check fails, naming the host's class.
        Preconditions.checkState(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // Parent components are taken from the host activity's component.
        ViewModelComponent activityComponent = (ViewModelComponent) EntryPoints.get(fragment.getHost(), FragmentComponentSource.class);
        ViewModelComponent viewModelComponent = activityComponent.selfRef;
        // A new `CoreHelper` and `FragmentBinding` are made for each fragment component.
        // Kept out: MainComponent's fields that would hold them are nobody's to read; app/core2/CoreHelper.kt
        // can't be made to compile (it merges library internals, see the README) and
        // app.payment2.FragmentBinding is declared nowhere:
        // CoreHelper coreHelper = new CoreHelper(25);
        // FragmentBinding fragmentBinding = new FragmentBinding(11);
        AppComponent appComponent = activityComponent.appComponent;
        ServiceComponent serviceComponent = activityComponent.retainedComponent;
        return new MainComponent(appComponent, serviceComponent, viewModelComponent, fragment);
    }

    public FragmentComponentManager(Fragment fragment) {
        this.switchId = 1;
        this.lock = new Object();
        this.fragment = fragment;
    }
}
