package com.velvevex.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding.mapBindings for the modules' mappers, whose cases hold the binding classes'
 * inlined constructors: the library keeps mapBindings to ViewDataBinding's subclasses.
 */
public abstract class BoundViews extends ViewDataBinding {

    private BoundViews() {
        super((Object) null, null, 0);
    }

    public static Object[] map(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, (IncludedLayouts) includes, viewsWithIds);
    }
}
