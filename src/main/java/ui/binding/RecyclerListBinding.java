package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only a RecyclerView and declares no value field.
 */
public abstract class RecyclerListBinding extends w1.i {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final RecyclerView recyclerView;

    public RecyclerListBinding(w1.c_2 bindingComponent, View root, RecyclerView recyclerView) {
        // The first argument is 0, matching the Impl's C, which handles no slot.
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

}
