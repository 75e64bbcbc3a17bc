/*
 * Pairs a RecyclerView with a root typed as any ViewGroup, both final and set by the constructor,
 * which does no lookups or checks.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot() returns the ViewGroup root, never the RecyclerView it holds.
 */
public final class ViewGroupRecyclerBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final RecyclerView recyclerView;

    public ViewGroupRecyclerBinding(ViewGroup rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
