package app.di2;

import app.core2.CoreHelper;
import app.di.AppComponent;
import app.di.AppResources;
import app.di.MainComponent;
import app.di.ServiceComponent;
import app.di.ViewModelComponent;
import app.payment2.FragmentBinding;
import app.payment2.PaymentStateHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.C_2;

/**
 * Lazily builds one component per manager; after the first call, the same object is always
 * returned.
 */
public final class FragmentComponentManager implements gk.b_2 {
    public volatile gk.a_2 generatedComponent;
    // 0 builds the application component, 1 builds the fragment component
    public final int switchId;
    public final Object lock;
    public final Object fragment;

    public FragmentComponentManager(AppResources fragment) {
        this.switchId = 0;
        this.lock = new Object();
        this.fragment = fragment;
    }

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
    public final Object a() {
        switch (this.switchId) {
            case 0:
                // Double-checked locking; the volatile field keeps a partly built component hidden
                // from other threads.
                if (this.generatedComponent == null) {
                    synchronized (this.lock) {
                        if (this.generatedComponent == null) {
                            AppResources resources = (AppResources) this.fragment;
                            // A fresh `AppResources` is built from the source with false, rather
                            // than reusing the given one.
                            AppResources appResources = new AppResources(resources.source, false);
                            PaymentStateHolder paymentStateHolder = new PaymentStateHolder(29);
                            this.generatedComponent = new AppComponent(appResources, paymentStateHolder);
                        }
                    }
                }
                return this.generatedComponent;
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
        C_2 fragment = (C_2) this.fragment;
        // Checked first, since the `getHost` calls below need a host.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The host must implement `gk.b_2`; otherwise the check fails, naming the host's class.
        q9.a_2.h(fragment.getHost() instanceof gk.b_2, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // Parent components are taken from the host activity's component.
        ViewModelComponent activityComponent = (ViewModelComponent) n9.c_2.e(FragmentEntryPoint.class, fragment.getHost());
        ViewModelComponent viewModelComponent = activityComponent.viewModelComponent;
        // A new `CoreHelper` and `FragmentBinding` are made for each fragment component.
        CoreHelper coreHelper = new CoreHelper(25);
        FragmentBinding fragmentBinding = new FragmentBinding(11);
        AppComponent appComponent = activityComponent.appComponent;
        ServiceComponent serviceComponent = activityComponent.serviceComponent;
        return new MainComponent(appComponent, serviceComponent, viewModelComponent, coreHelper, fragmentBinding, fragment);
    }

    public FragmentComponentManager(C_2 fragment) {
        this.switchId = 1;
        this.lock = new Object();
        this.fragment = fragment;
    }
}
