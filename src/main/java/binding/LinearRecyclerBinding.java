/*
 * Holds a LinearLayout and a RecyclerView, each set once in the constructor and exposed as public
 * final fields.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * getRoot() returns the LinearLayout root, not the RecyclerView.
     */
    public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
