/*
 * Binds a notification row: a LinearLayout root with a title TextView and a message TextView. Its
 * single inflate creates the row, optionally attaches it to parent, and builds the binding
 * directly, with no separate bind step.
 */
package com.telvonia.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvonia.v2.R;

/**
 * View binding of item_notification: one notification row with its title and message.
 */
public final class ItemNotificationBinding implements ViewBinding {
    /**
     * Unlike the other bindings, the root is a public field and is also returned by getRoot.
     */
    public final LinearLayout root;
    public final TextView textViewNotificationTitle;
    public final TextView textViewNotificationMessage;

    private ItemNotificationBinding(LinearLayout root, TextView title, TextView message) {
        this.root = root;
        this.textViewNotificationTitle = title;
        this.textViewNotificationMessage = message;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * There is no parent-less overload here. When attachToParent is true, parent must be non-null.
     */
    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated row, not the parent, is what gets cast to
        // LinearLayout.
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Looks up both TextViews with findViewById on the row and passes them to the constructor
        // as title, then message.
        return new ItemNotificationBinding((LinearLayout) view,
                view.findViewById(R.id.textViewNotificationTitle),
                view.findViewById(R.id.textViewNotificationMessage));
    }
}
