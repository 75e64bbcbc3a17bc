package com.velvevex.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velvevex.cart.R;

/**
 * The view binding of view_cart_coupons_list (what the view-binding plugin would make):
 * CartCouponsListView's own layout, whose views the code does not look up.
 */
public final class ViewCartCouponsListBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ViewCartCouponsListBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewCartCouponsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cart_coupons_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewCartCouponsListBinding bind(View rootView) {
        return new ViewCartCouponsListBinding((LinearLayout) rootView);
    }
}
