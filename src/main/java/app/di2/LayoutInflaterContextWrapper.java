package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.C_2;

/**
 * Only the `layout_inflater` service is replaced; every other name goes to the base context.
 */
public final class LayoutInflaterContextWrapper extends ContextWrapper {
    public LayoutInflater cachedInflater;
    public LayoutInflater baseInflater;

    public LayoutInflaterContextWrapper(Context context, C_2 fragment) {
        super(context);
        // The cleaner is handed to the fragment's lifecycle.
        c2.b_2 cleaner = new c2.b_2(this, 3);
        this.baseInflater = null;
        fragment.getLifecycle().a(cleaner);
    }

    @Override
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // Cloned once and then reused, so inflated views get this wrapper as their context.
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }

    public LayoutInflaterContextWrapper(LayoutInflater layoutInflater, C_2 fragment) {
        super(layoutInflater.getContext());
        c2.b_2 cleaner = new c2.b_2(this, 3);
        // The given inflater becomes the base, so the base context is never asked for one.
        this.baseInflater = layoutInflater;
        fragment.getLifecycle().a(cleaner);
    }
}
