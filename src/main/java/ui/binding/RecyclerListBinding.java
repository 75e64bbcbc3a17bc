package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only a RecyclerView and declares no value field.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final RecyclerView recyclerView;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // The first argument is 0, matching the Impl's onFieldChange, which handles no slot.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }


    /** Inflates item_brand_alphabet_view (BrandAdapter's row), which the categories mapper binds to this class. */
    public static RecyclerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_brand_alphabet_view, root, attachToRoot);
    }
}
