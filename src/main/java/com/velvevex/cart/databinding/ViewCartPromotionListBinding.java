/*
 * Wraps an inflated view_cart_promotion_list layout so callers reach its LinearLayout root and its
 * three child views through fields. inflate builds the view tree and passes it to bind, which
 * looks each child up by id once, so callers don't repeat findViewById.
 */
package com.velvevex.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvevex.cart.R;
import com.velvevex.ui.ListenerEditText;

/**
 * The view binding of view_cart_promotion_list (what the view-binding plugin would make):
 * CartPromotionListView's promo code field, apply button and applied codes.
 */
public final class ViewCartPromotionListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ListenerEditText text;
    public final Button button;
    public final RecyclerView recyclerView;

    private ViewCartPromotionListBinding(LinearLayout rootView, ListenerEditText text, Button button, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.text = text;
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCartPromotionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take its layout params
        // from parent. When attachToParent is true, the explicit addView below attaches it, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.view_cart_promotion_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartPromotionListBinding bind(View rootView) {
        // The root is cast to LinearLayout, so bind needs the layout's root element to be one.
        // Each child is cast to the type of its field.
        return new ViewCartPromotionListBinding((LinearLayout) rootView,
                (ListenerEditText) rootView.findViewById(R.id.promotion_code_text),
                (Button) rootView.findViewById(R.id.promotion_code_button),
                (RecyclerView) rootView.findViewById(R.id.promotion_code_list));
    }
}
