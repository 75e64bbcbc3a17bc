/*
 * Gives CartOrderNoteView typed access to its LinearLayout root and the note's title, subtitle and
 * edit field. inflate builds view_cart_order_note, and bind looks the three children up by id.
 */
package com.velvevex.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velvevex.cart.R;

/**
 * The view binding of view_cart_order_note (what the view-binding plugin would make):
 * CartOrderNoteView's title, description and note field.
 */
public final class ViewCartOrderNoteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView orderNoteTitle;
    public final AppCompatTextView orderNoteSubTitle;
    public final AppCompatEditText orderNoteEditText;

    private ViewCartOrderNoteBinding(LinearLayout rootView, AppCompatTextView orderNoteTitle, AppCompatTextView orderNoteSubTitle, AppCompatEditText orderNoteEditText) {
        this.rootView = rootView;
        this.orderNoteTitle = orderNoteTitle;
        this.orderNoteSubTitle = orderNoteSubTitle;
        this.orderNoteEditText = orderNoteEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCartOrderNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The conditional addView does the attaching, so
        // bind gets the layout's own root.
        View root = inflater.inflate(R.layout.view_cart_order_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartOrderNoteBinding bind(View rootView) {
        // The lookups are not checked: findViewById returns null for an id not in the layout, so a
        // missing child leaves its field null and raises nothing. Only the root's cast to
        // LinearLayout can throw here.
        return new ViewCartOrderNoteBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.orderNoteTitle),
                rootView.findViewById(R.id.orderNoteSubTitle),
                rootView.findViewById(R.id.orderNoteEditText));
    }
}
