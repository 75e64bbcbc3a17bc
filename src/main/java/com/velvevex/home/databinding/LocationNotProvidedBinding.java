/*
 * Binds the location-not-provided layout's inflated root. mapBindings walks the view tree and
 * stores each view whose id is listed in sViewsWithIds at that index, so btnBack arrives at slot
 * 1. The layout has no variables or observed fields, so every update method does nothing and
 * reports nothing pending.
 */
package com.velvevex.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.velvevex.home.R;

/**
 * The location-not-provided screen (fragment_location_not_provided): its back button, the one
 * view the screen uses; the layout binds no variables.
 */
public final class LocationNotProvidedBinding extends ViewDataBinding {

    public final ImageView btnBack;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
    }

    public LocationNotProvidedBinding(View view) {
        // 2 is the size of the array mapBindings fills, so indexes 0 and 1 exist. Any added view
        // id needs its own index below this count.
        this(view, mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private LocationNotProvidedBinding(View root, Object[] bindings) {
        super((androidx.databinding.DataBindingComponent) null, root, 0);
        this.btnBack = (ImageView) bindings[1];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
