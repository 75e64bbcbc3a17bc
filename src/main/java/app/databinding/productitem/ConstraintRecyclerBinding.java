package app.databinding.productitem;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a root layout and its recycler view. c() returns the root given to the constructor.
 */
public final class ConstraintRecyclerBinding implements o2.a_2 {

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public ConstraintRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View c() {
        return this.root;
    }

}
