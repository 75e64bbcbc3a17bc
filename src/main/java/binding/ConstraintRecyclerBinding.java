package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import o2.a_2;

public final class ConstraintRecyclerBinding implements a_2 {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * c() returns the ConstraintLayout root, never recyclerView itself.
     */
    public ConstraintRecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
