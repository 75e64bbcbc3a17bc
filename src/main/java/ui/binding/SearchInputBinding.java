/*
 * Abstract data-binding base for the item_brand_search row that stores its single EditText and
 * adds an inflate() helper.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final EditText editText;

    public SearchInputBinding(DataBindingComponent bindingComponent, View root, EditText editText) {
        // The 0 means no observed fields are tracked for this layout.
        super(bindingComponent, root, 0);
        this.editText = editText;
    }

    /** Inflates item_brand_search (BrandAdapter's search row), which the categories mapper binds to this class. */
    public static SearchInputBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to SearchInputBinding, so the layout must bind to a subclass of it or
        // a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.item_brand_search, root, attachToRoot);
    }

}
