package app.databinding.productitem;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a root layout and its recycler view. getRoot() returns the root given to the constructor.
 */
public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
