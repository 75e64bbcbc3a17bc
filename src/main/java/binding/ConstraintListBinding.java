/*
 * Holds a ConstraintLayout root, a RecyclerView and a divider, all stored as passed in; the
 * constructor does no lookups or checks.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final View divider;

    /**
     * The divider is a plain View. getRoot() returns the ConstraintLayout root, not the list.
     */
    public ConstraintListBinding(ConstraintLayout rootView, RecyclerView recyclerView, View divider) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
