/*
 * Wraps view_store_selection, whose root must be a LinearLayout, and exposes its store list,
 * favourite icon and notification badge. bind finds the three by id and casts each to the type its
 * field declares.
 */
package com.telvonia.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvonia.uicomponents.R;
import com.telvonia.uicomponents.storeselection.notificationcount.NotificationCountView;

/**
 * View binding of view_store_selection (StoreSelectionView's store list, favourite icon and
 * notification badge).
 */
public final class ViewStoreSelectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView itemsRecycler;
    public final ImageView favoriteIcon;
    public final NotificationCountView notificationCount;

    private ViewStoreSelectionBinding(LinearLayout rootView, RecyclerView itemsRecycler, ImageView favoriteIcon,
                                      NotificationCountView notificationCount) {
        this.rootView = rootView;
        this.itemsRecycler = itemsRecycler;
        this.favoriteIcon = favoriteIcon;
        this.notificationCount = notificationCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewStoreSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root takes the parent's layout params; attaching
        // follows only when asked.
        View root = inflater.inflate(R.layout.view_store_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewStoreSelectionBinding bind(View rootView) {
        // This order is the order of the casts below: views[0] becomes the RecyclerView, views[1]
        // the ImageView and views[2] the NotificationCountView, so moving an id means moving its
        // cast.
        int[] ids = {R.id.itemsRecycler, R.id.favoriteIcon, R.id.notificationCount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first absent id ends the binding with an exception that names it; a view of the
            // wrong type would instead fail its cast.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ViewStoreSelectionBinding((LinearLayout) rootView, (RecyclerView) views[0], (ImageView) views[1],
                (NotificationCountView) views[2]);
    }
}
