/*
 * Holds the toolbar, state layout and RecyclerView of fragment_notification_center, under a
 * ConstraintLayout root. The single inflate builds the tree, optionally attaches it and fills the
 * fields straight from findViewById, with no separate bind step and no presence check.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorredor.statelayout.StateLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.velvevex.telvonia.R;

/**
 * View binding of fragment_notification_center: the toolbar, and the notification list inside
 * the state layout.
 */
public final class NotificationCenterBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the root either way.
     */
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;

    private NotificationCenterBinding(ConstraintLayout rootView, MaterialToolbar toolbar, StateLayout stateLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NotificationCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        // findViewById returns null for an id it does not find, and that null goes straight into
        // the field; the ids looked up carry a notificationCenter prefix that the field names
        // lack.
        return new NotificationCenterBinding((ConstraintLayout) root,
                root.findViewById(R.id.notificationCenterToolbar),
                root.findViewById(R.id.notificationCenterStateLayout),
                root.findViewById(R.id.notificationCenterRecycler));
    }
}
