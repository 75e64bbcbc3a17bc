/*
 * A fragment context wrapper that hands out its own LayoutInflater and passes every other system
 * service to the base context. The inflater is cloned into this wrapper, so views it inflates get
 * the wrapper as their context. One constructor looks up the base inflater lazily from the
 * context; the other starts from a given inflater. Both register an observer on the fragment's
 * lifecycle that drops the inflaters on destroy.
 */
package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater cachedInflater;
    public LayoutInflater baseInflater;

    public LayoutInflaterContextWrapper(Context context, Fragment fragment) {
        super(context);
        LifecycleEventObserver cleaner = clearOnDestroy();
        this.baseInflater = null;
        fragment.getLifecycle().addObserver(cleaner);
    }

    @Override
    public final Object getSystemService(String name) {
        if (!"layout_inflater".equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // The clone is made once and cached. After ON_DESTROY both fields are null, so a later
            // request looks up the base inflater from the base context again and clones it anew,
            // even when the wrapper was built from a given inflater.
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }

    public LayoutInflaterContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(layoutInflater.getContext());
        LifecycleEventObserver cleaner = clearOnDestroy();
        this.baseInflater = layoutInflater;
        fragment.getLifecycle().addObserver(cleaner);
    }

    /** Drops both inflaters once the fragment is destroyed, so they don't outlive it. */
    private LifecycleEventObserver clearOnDestroy() {
        return (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.baseInflater = null;
                this.cachedInflater = null;
            }
        };
    }
}
