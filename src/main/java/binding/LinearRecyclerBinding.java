package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import o2.a_2;

public final class LinearRecyclerBinding implements a_2 {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * c() returns the LinearLayout root, not the RecyclerView.
     */
    public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View c() {
        return rootView;
    }
}
