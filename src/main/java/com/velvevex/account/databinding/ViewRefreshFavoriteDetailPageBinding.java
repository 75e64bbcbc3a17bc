/*
 * Binds the refresh layout of the favorite detail page. inflate builds it, adds it to the parent
 * if asked, and hands the root to bind, which finds the Compose host by id and holds it with the
 * FrameLayout root.
 */
package com.velvevex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.velvevex.account.R;

/**
 * The view binding of view_refresh_favorite_detail_page (what the view-binding plugin would make):
 * RefreshFavoriteDetailPageView's Compose content.
 */
public final class ViewRefreshFavoriteDetailPageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ComposeView composeBottom;

    private ViewRefreshFavoriteDetailPageBinding(FrameLayout rootView, ComposeView composeBottom) {
        this.rootView = rootView;
        this.composeBottom = composeBottom;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewRefreshFavoriteDetailPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false applies the parent's layout params to the root
        // while inflate still returns the root.
        View root = inflater.inflate(R.layout.view_refresh_favorite_detail_page, parent, false);
        // parent must be non-null when this is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewRefreshFavoriteDetailPageBinding bind(View rootView) {
        // findViewById returns null if no view has the composeBottom id; the cast needs a
        // FrameLayout root.
        return new ViewRefreshFavoriteDetailPageBinding((FrameLayout) rootView, rootView.findViewById(R.id.composeBottom));
    }
}
