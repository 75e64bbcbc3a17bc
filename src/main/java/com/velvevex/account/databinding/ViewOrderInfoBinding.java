/*
 * Binds the order info banner layout. inflate builds it, adds it to the parent if asked, and hands
 * the root to bind, which finds the title text by id and wraps it together with the root.
 */
package com.velvevex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvevex.account.R;

/**
 * The view binding of view_order_info (what the view-binding plugin would make): OrderInfoView's
 * banner and its text.
 */
public final class ViewOrderInfoBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout contentView;
    public final TextView titleView;

    private ViewOrderInfoBinding(RelativeLayout rootView, TextView titleView) {
        this.rootView = rootView;
        // contentView is the root itself, so contentView and getRoot give the same RelativeLayout.
        this.contentView = rootView;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewOrderInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_order_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewOrderInfoBinding bind(View rootView) {
        // findViewById returns null when no view has the titleView id, and that value is stored as
        // it is; the cast needs a RelativeLayout root.
        return new ViewOrderInfoBinding((RelativeLayout) rootView, rootView.findViewById(R.id.titleView));
    }
}
