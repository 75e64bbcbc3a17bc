/*
 * Holds the location picker's views as public final fields, filled straight from the constructor
 * with no lookup or check. Whoever builds the layout passes the views in; getRoot then hands back
 * the stored state layout. Nothing here rejects null, so any null passed in stays in its field.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorredor.statelayout.StateLayout;

/**
 * The location picker's view binding (fragment_location_selection), as its inflater builds it; the
 * root is the state layout.
 */
public final class FragmentLocationSelectionBinding implements ViewBinding {
    public final StateLayout rootView;

    public final AppCompatEditText searchEditText;

    public final AppCompatImageView backButton;

    public final RecyclerView recyclerView;

    public final StateLayout stateLayout;

    public final AppCompatTextView screenTitle;

    public final AppCompatTextView subTitle;

    /**
     * Unlike the other bindings, this constructor is public and takes the views already found. The
     * root and stateLayout are separate parameters, both of type StateLayout.
     */
    public FragmentLocationSelectionBinding(StateLayout rootView, AppCompatEditText searchEditText, AppCompatImageView backButton,
            RecyclerView recyclerView, StateLayout stateLayout, AppCompatTextView screenTitle, AppCompatTextView subTitle) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.screenTitle = screenTitle;
        this.subTitle = subTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
