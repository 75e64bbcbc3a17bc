/*
 * Binds view_cart_products for CartProductsView; the layout's root view is itself the RecyclerView
 * of product groups.
 */
package com.velvevex.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvevex.cart.R;

/**
 * The view binding of view_cart_products (what the view-binding plugin would make):
 * CartProductsView's list of product groups.
 */
public final class ViewCartProductsBinding implements ViewBinding {
    private final RecyclerView rootView;
    /**
     * Refers to the same object as rootView, since the list is the layout's root.
     */
    public final RecyclerView recyclerView;

    private ViewCartProductsBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static ViewCartProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cart_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartProductsBinding bind(View rootView) {
        // No lookup is done: the root is cast to RecyclerView and used for both fields, so a
        // layout with another root type throws ClassCastException.
        return new ViewCartProductsBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
